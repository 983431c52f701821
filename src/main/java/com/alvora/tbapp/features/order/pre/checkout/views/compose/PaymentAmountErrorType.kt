/*
 * Marks a payment amount error as either a general one or one with no payments.
 */
package com.alvora.tbapp.features.order.pre.checkout.views.compose

enum class PaymentAmountErrorType {
    Generic,
    EmptyPayments
}
