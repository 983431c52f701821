/*
 * Payment methods as recorded on an order confirmation, each serialized by Jackson as its type
 * string. The two convert overloads translate from a JSON string or from the payments module's
 * PaymentMethod, and both map anything unmatched to UNKNOWN.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue
import com.alvora.tbapp.features.payments.models.PaymentMethod

/**
 * The type strings use mixed casing ("Moneycard", "AlvoRa") and are matched exactly.
 */
enum class OrderPaymentMethod(@JsonValue val type: String) {
    UNKNOWN("Unknown"),
    MONEY_CARD("Moneycard"),
    CREDIT_CARD("Creditcard"),
    CASH("Cash"),
    /**
     * Written as "AlvoRa"; this is the entry the second convert picks for PaymentMethod.ALVORA.
     */
    TEN_BIS("AlvoRa"),
    CUSTOM("Custom"),
    PAY_PAL("PayPal"),
    APPLE_PAY("ApplePay");

    companion object {

        @JvmStatic
        @JsonCreator
        fun convert(value: String): OrderPaymentMethod {
            // Exact, case-sensitive comparison: "creditcard" and "Unknown" both fall to else and
            // give UNKNOWN.
            return when (value) {
                MONEY_CARD.type -> MONEY_CARD
                CREDIT_CARD.type -> CREDIT_CARD
                CASH.type -> CASH
                TEN_BIS.type -> TEN_BIS
                CUSTOM.type -> CUSTOM
                PAY_PAL.type -> PAY_PAL
                APPLE_PAY.type -> APPLE_PAY
                else -> UNKNOWN
            }
        }

        @JvmStatic
        fun convert(method: PaymentMethod): OrderPaymentMethod {
            // Any PaymentMethod value not listed here maps to UNKNOWN through else.
            return when (method) {
                PaymentMethod.MONEY_CARD -> MONEY_CARD
                PaymentMethod.CREDIT_CARD -> CREDIT_CARD
                PaymentMethod.CASH -> CASH
                PaymentMethod.ALVORA -> TEN_BIS
                PaymentMethod.CUSTOM -> CUSTOM
                PaymentMethod.PAY_PAL -> PAY_PAL
                PaymentMethod.APPLE_PAY -> APPLE_PAY
                else -> UNKNOWN
            }
        }
    }
}
