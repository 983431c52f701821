/*
 * Request body that sends one money card id as the JSON field moneycardId.
 */
package com.alvora.tbapp.features.mobilepayment.models

import com.fasterxml.jackson.annotation.JsonProperty

data class CashierPerUserTokenRequestBody(
    @JsonProperty("moneycardId")
    val moneyCardId: String
)
