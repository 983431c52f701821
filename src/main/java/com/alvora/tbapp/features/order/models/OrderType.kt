/*
 * Three order kinds; ActiveFenteNo falls back to Asap.
 */
package com.alvora.tbapp.features.order.models

enum class OrderType {
    Future, Pooled, Asap
}
