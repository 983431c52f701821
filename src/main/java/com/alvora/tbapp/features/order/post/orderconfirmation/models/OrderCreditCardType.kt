/*
 * Card brands as carried in order-confirmation payment data, each tied to the exact string Jackson
 * writes through @JsonValue. Values come in through two convert overloads: the String one, which
 * Jackson uses as the @JsonCreator when reading JSON, and an Int one that takes a CreditCardType
 * ordinal from the payments models. Both fall back to NONE.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue
import com.alvora.tbapp.features.payments.models.CreditCardType

/**
 * Declaration order here is not relied on, because the Int convert compares against CreditCardType
 * ordinals rather than these ordinals.
 */
enum class OrderCreditCardType(@JsonValue val type: String) {
    NONE("none"),
    AMEX("amex"),
    DINERS("diners"),
    DISCOVER("discover"),
    ISRACARD("isracard"),
    MASTERCARD("mastercard"),
    VISA("visa"),
    MAESTRO("maestro"),
    SWITCH("switch"),
    SOLO("solo"),
    LEUMICARD("leumicard"),
    CAL("cal"),
    JCB("jcb"),
    /**
     * The mixed casing is significant, because convert(String) matches case-sensitively;
     * "carteblanche" would become NONE.
     */
    CARTEBLANCHE("carteBlanche"),
    CHINAUNIONPAY("chinaUnionPay"),
    LASER("laser");

    companion object {

        @JvmStatic
        @JsonCreator
        fun convert(value: String): OrderCreditCardType {
            // Exact match against each type string; "none", an empty string or any unknown brand
            // reaches else and yields NONE, so an unexpected brand deserializes as NONE.
            return when (value) {
                AMEX.type -> AMEX
                DINERS.type -> DINERS
                DISCOVER.type -> DISCOVER
                ISRACARD.type -> ISRACARD
                MASTERCARD.type -> MASTERCARD
                VISA.type -> VISA
                MAESTRO.type -> MAESTRO
                SWITCH.type -> SWITCH
                SOLO.type -> SOLO
                LEUMICARD.type -> LEUMICARD
                CAL.type -> CAL
                JCB.type -> JCB
                CARTEBLANCHE.type -> CARTEBLANCHE
                CHINAUNIONPAY.type -> CHINAUNIONPAY
                LASER.type -> LASER
                else -> NONE
            }
        }

        /** Maps a [CreditCardType] ordinal to its order counterpart. */
        @JvmStatic
        fun convert(localValue: Int): OrderCreditCardType {
            // Each branch compares against the ordinal of the same-named CreditCardType entry, so
            // the mapping follows that enum if it is reordered; a number matching no ordinal, such
            // as -1, gives NONE.
            return when (localValue) {
                CreditCardType.NONE.ordinal -> NONE
                CreditCardType.AMEX.ordinal -> AMEX
                CreditCardType.DINERS.ordinal -> DINERS
                CreditCardType.DISCOVER.ordinal -> DISCOVER
                CreditCardType.ISRACARD.ordinal -> ISRACARD
                CreditCardType.MASTERCARD.ordinal -> MASTERCARD
                CreditCardType.VISA.ordinal -> VISA
                CreditCardType.MAESTRO.ordinal -> MAESTRO
                CreditCardType.SWITCH.ordinal -> SWITCH
                CreditCardType.SOLO.ordinal -> SOLO
                CreditCardType.LEUMICARD.ordinal -> LEUMICARD
                CreditCardType.CAL.ordinal -> CAL
                CreditCardType.JCB.ordinal -> JCB
                CreditCardType.CARTEBLANCHE.ordinal -> CARTEBLANCHE
                CreditCardType.CHINAUNIONPAY.ordinal -> CHINAUNIONPAY
                CreditCardType.LASER.ordinal -> LASER
                else -> NONE
            }
        }
    }
}
