/*
 * One payment line of an order confirmation, read and written as JSON by Jackson and passed
 * between Android components as a Parcelable. Jackson ignores unknown fields and leaves missing
 * ones at their defaults; the secondary constructor builds it from a payments-module Payment
 * instead.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.payments.models.Payment
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class OrderPayment(
    @JsonProperty("paymentMethod")
    var paymentMethod: OrderPaymentMethod = OrderPaymentMethod.UNKNOWN,

    @JsonProperty("cardLastDigits")
    var cardLastDigits: String = "",

    @JsonProperty("creditCardType")
    var creditCardType: OrderCreditCardType = OrderCreditCardType.NONE,

    @JsonProperty("paymentValue")
    var paymentValue: Double = 0.0,

    @JsonProperty("IsAlvoraCredit")
    var isAlvoraCredit: Boolean = false
) : Parcelable {

    /**
     * Starts from the all-default primary constructor, then overwrites every field, translating
     * method and card type through their convert overloads and copying sum into paymentValue.
     */
    constructor(payment: Payment) : this() {
        paymentMethod = OrderPaymentMethod.convert(payment.paymentMethod)
        paymentValue = payment.sum
        cardLastDigits = payment.cardLastDigits
        creditCardType = OrderCreditCardType.convert(payment.creditCardType)
        isAlvoraCredit = payment.isAlvoraCredit
    }
}
