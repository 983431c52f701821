/*
 * Request body whose Jackson keys carry the money card id and restaurant id.
 */
package com.alvora.tbapp.features.mobilepayment.models

import com.fasterxml.jackson.annotation.JsonProperty

data class PaymentTokenRequestBody(
    @JsonProperty("moneycardId") val moneyCardId: String,
    @JsonProperty("restaurantId") val resId: Int
)
