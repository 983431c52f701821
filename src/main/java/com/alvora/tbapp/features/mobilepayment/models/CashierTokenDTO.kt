package com.alvora.tbapp.features.mobilepayment.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A cashier code issued for the user: [code] is shown to the cashier and is valid until [seconds]
 * (epoch seconds, server time).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CashierTokenDTO(
    @JsonProperty("Code") val code: String = "",
    @JsonProperty("Seconds") val seconds: Int = 0,
)
