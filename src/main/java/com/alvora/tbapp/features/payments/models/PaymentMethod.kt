/*
 * Maps payment methods from three sources onto one enum: integer codes from JSON,
 * OrderPaymentMethod values from order confirmation, and text labels. Each convert overload falls
 * back to OTHER for input it does not match, so callers get no exception or null.
 */
package com.alvora.tbapp.features.payments.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue
import com.alvora.tbapp.features.order.post.orderconfirmation.models.OrderPaymentMethod

enum class PaymentMethod(@JsonValue val type: Int) {

    OTHER(0),
    MONEY_CARD(1),
    CREDIT_CARD(2),
    CASH(3),
    ALVORA(4),
    CUSTOM(5),
    PAY_PAL(6),
    APPLE_PAY(7),
    GOOGLE_PAY(8),
    BIT(-11),
    ALL(-1),
    ;

    companion object {
        @JvmStatic
        fun convert(value: OrderPaymentMethod): PaymentMethod = fromOrderPaymentMethod(value)

        @JvmStatic
        fun convert(value: String): PaymentMethod = fromLabel(value)

        @JvmStatic
        @JsonCreator
        fun convert(type: Int) = when (type) {
            MONEY_CARD.type -> MONEY_CARD
            CREDIT_CARD.type -> CREDIT_CARD
            CASH.type -> CASH
            ALVORA.type -> ALVORA
            CUSTOM.type -> CUSTOM
            PAY_PAL.type -> PAY_PAL
            APPLE_PAY.type -> APPLE_PAY
            GOOGLE_PAY.type -> GOOGLE_PAY
            BIT.type -> BIT
            else -> OTHER
        }

        private fun fromOrderPaymentMethod(value: OrderPaymentMethod): PaymentMethod = when (value) {
            OrderPaymentMethod.UNKNOWN -> OTHER
            OrderPaymentMethod.MONEY_CARD -> MONEY_CARD
            OrderPaymentMethod.CREDIT_CARD -> CREDIT_CARD
            OrderPaymentMethod.CASH -> CASH
            OrderPaymentMethod.TEN_BIS -> ALVORA
            OrderPaymentMethod.CUSTOM -> CUSTOM
            OrderPaymentMethod.PAY_PAL -> PAY_PAL
            OrderPaymentMethod.APPLE_PAY -> APPLE_PAY
            else -> OTHER
        }

        private fun fromLabel(value: String): PaymentMethod = when (value) {
            "Unknown" -> OTHER
            "Moneycard" -> MONEY_CARD
            "CreditCard", "Creditcard" -> CREDIT_CARD
            "Cash" -> CASH
            "Alvora" -> ALVORA
            "Custom" -> CUSTOM
            "PayPal" -> PAY_PAL
            "ApplePay" -> APPLE_PAY
            "GooglePay" -> GOOGLE_PAY
            "Bit" -> BIT
            else -> OTHER
        }
    }
}
