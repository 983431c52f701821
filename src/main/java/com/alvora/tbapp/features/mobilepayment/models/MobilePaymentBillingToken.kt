/*
 * Holds a billing token string and its timestamp, read from the JSON keys token and timeStamp.
 */
package com.alvora.tbapp.features.mobilepayment.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored when reading, and NON_EMPTY drops an empty token from written output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MobilePaymentBillingToken(
    @JsonProperty("token")
    var token: String,
    @JsonProperty("timeStamp")
    var expirationTimestamp: Int
)
