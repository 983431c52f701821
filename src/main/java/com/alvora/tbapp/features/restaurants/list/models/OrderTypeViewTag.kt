/*
 * Three tag constants; CarouselItem keeps its own tag as a plain String.
 */
package com.alvora.tbapp.features.restaurants.list.models

enum class OrderTypeViewTag {
    Pool,
    Asap,
    AsapPool
}
