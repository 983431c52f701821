/*
 * Holds the JSON reply to approving a payment request: RequestId, ResId, three transaction time
 * fields kept as plain strings, and an optional Discount.
 */
package com.alvora.tbapp.features.mobilepayment.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.restaurants.models.Discount

/**
 * Unknown keys in the reply are skipped, and when the object is written, null or empty values are
 * left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ApprovePaymentRequestResponse(
    @JsonProperty("RequestId") var requestId: String? = "",
    @JsonProperty("ResId") var resId: Int?,
    @JsonProperty("TransactionTimeStr") var transactionTime: String? = "",
    @JsonProperty("TransactionDayStr") var transactionDay: String? = "",
    @JsonProperty("TransactionDateTime") var transactionDateTime: String? = "",
    @JsonProperty("Discount") var discount: Discount?
)
