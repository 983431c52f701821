/*
 * Three payment states, with helpers that test for ACTIVE and OPTIONAL.
 */
package com.alvora.tbapp.features.payments.models

enum class PaymentState {
    ACTIVE,
    INACTIVE,
    OPTIONAL;

    fun isActive() = this == ACTIVE

    fun isOptional() = this == OPTIONAL
}
