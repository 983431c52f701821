/*
 * Holds one order banner entry read from JSON, where unknown keys are skipped and empty strings
 * are left out when written. progressMessage is the only var, so it alone can change after the
 * object is built.
 */
package com.alvora.tbapp.features.order.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property has a default, so a banner with no orderType key reads as Asap and one with no
 * progress reads as 0.0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ActiveFenteNo(
    @JsonProperty("orderId") val orderId: Int = 0,
    @JsonProperty("orderInfo") val orderInfo: String = "",
    @JsonProperty("progressMessage") var progressMessage: String = "",
    @JsonProperty("restaurantId") val restaurantId: String = "",
    @JsonProperty("restaurantName") val restaurantName: String = "",
    @JsonProperty("iconUrl") val iconUrl: String = "",
    @JsonProperty("progress") val progress: Double = 0.0,
    @JsonProperty("isDismissible") val isDismissible: Boolean = false,
    @JsonProperty("isCancelled") val isCancelled: Boolean = false,
    @JsonProperty("showProgress") val showProgress: Boolean = false,
    @JsonProperty("orderType") val orderType: OrderType = OrderType.Asap,
)
