/*
 * Converts card brands between three forms: the order-confirmation OrderCreditCardType, an integer
 * ordinal that Jackson reads through the @JsonCreator overload, and a name string. The integer and
 * string overloads fall back to NONE on unknown input. The OrderCreditCardType overload has no
 * else branch, so a new constant there stops compilation until it is mapped here.
 */
package com.alvora.tbapp.features.payments.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.alvora.tbapp.features.order.post.orderconfirmation.models.OrderCreditCardType

/**
 * cardName holds the same strings that convert(String) accepts, so both must change together.
 */
enum class CreditCardType(val cardName: String) {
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
  CARTEBLANCHE("carteBlanche"),
  CHINAUNIONPAY("chinaUnionPay"),
  LASER("laser");

  companion object {
    @JvmStatic
    fun convert(type: OrderCreditCardType): CreditCardType {
      return when (type) {
        OrderCreditCardType.NONE -> NONE
        OrderCreditCardType.AMEX -> AMEX
        OrderCreditCardType.DINERS -> DINERS
        OrderCreditCardType.DISCOVER -> DISCOVER
        OrderCreditCardType.ISRACARD -> ISRACARD
        OrderCreditCardType.MASTERCARD -> MASTERCARD
        OrderCreditCardType.VISA -> VISA
        OrderCreditCardType.MAESTRO -> MAESTRO
        OrderCreditCardType.SWITCH -> SWITCH
        OrderCreditCardType.SOLO -> SOLO
        OrderCreditCardType.LEUMICARD -> LEUMICARD
        OrderCreditCardType.CAL -> CAL
        OrderCreditCardType.JCB -> JCB
        OrderCreditCardType.CARTEBLANCHE -> CARTEBLANCHE
        OrderCreditCardType.CHINAUNIONPAY -> CHINAUNIONPAY
        OrderCreditCardType.LASER -> LASER
      }
    }

    /**
     * Each branch compares against the ordinal, so decoding depends on declaration order: 6 gives
     * VISA, while -1 or 16 give NONE. Reordering or inserting constants changes what stored
     * integers mean.
     */
    @JsonCreator
    @JvmStatic
    fun convert(index: Int): CreditCardType {
      return when (index) {
        NONE.ordinal -> NONE
        AMEX.ordinal -> AMEX
        DINERS.ordinal -> DINERS
        DISCOVER.ordinal -> DISCOVER
        ISRACARD.ordinal -> ISRACARD
        MASTERCARD.ordinal -> MASTERCARD
        VISA.ordinal -> VISA
        MAESTRO.ordinal -> MAESTRO
        SWITCH.ordinal -> SWITCH
        SOLO.ordinal -> SOLO
        LEUMICARD.ordinal -> LEUMICARD
        CAL.ordinal -> CAL
        JCB.ordinal -> JCB
        CARTEBLANCHE.ordinal -> CARTEBLANCHE
        CHINAUNIONPAY.ordinal -> CHINAUNIONPAY
        LASER.ordinal -> LASER
        else -> NONE
      }
    }

    /**
     * Matching is exact and case-sensitive: "carteBlanche" gives CARTEBLANCHE, but "Visa" or
     * "carteblanche" give NONE.
     */
    @JvmStatic
    fun convert(value: String): CreditCardType {
      return when (value) {
        "none" -> NONE
        "amex" -> AMEX
        "diners" -> DINERS
        "discover" -> DISCOVER
        "isracard" -> ISRACARD
        "mastercard" -> MASTERCARD
        "visa" -> VISA
        "maestro" -> MAESTRO
        "switch" -> SWITCH
        "solo" -> SOLO
        "leumicard" -> LEUMICARD
        "cal" -> CAL
        "jcb" -> JCB
        "carteBlanche" -> CARTEBLANCHE
        "chinaUnionPay" -> CHINAUNIONPAY
        "laser" -> LASER
        else -> NONE
      }
    }
  }
}
