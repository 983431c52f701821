/*
 * Holds the transaction and restaurant details parsed from a JSON response about a transaction to
 * review.
 */
package com.alvora.tbapp.features.revieworder.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped and every field has a default, so missing keys still parse; NON_EMPTY
 * drops empty strings when this is written back to JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class TransactionForReviewResponse(
    @JsonProperty("transactionType") val transactionType: String = "",
    @JsonProperty("transactionId") val transactionId: String = "",
    @JsonProperty("restaurantId") val restaurantId: Int = 0,
    @JsonProperty("restaurantName") val restaurantName: String = "",
    @JsonProperty("restaurantHeaderImageUrl") val restaurantHeaderImageUrl: String = "",
    @JsonProperty("restaurantLogoUrl") val restaurantLogoUrl: String = "",
)
