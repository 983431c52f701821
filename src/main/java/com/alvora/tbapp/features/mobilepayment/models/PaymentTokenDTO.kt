package com.alvora.tbapp.features.mobilepayment.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A payment code for one money card: [code] is shown to the cashier and is valid until [expiresAt]
 * (epoch seconds, server time).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentTokenDTO(
    @JsonProperty("Code") val code: String = "",
    @JsonProperty("ExpiresAt") val expiresAt: Int = 0,
)
