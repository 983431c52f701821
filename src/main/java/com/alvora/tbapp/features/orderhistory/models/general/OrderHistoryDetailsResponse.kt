package com.alvora.tbapp.features.orderhistory.models.general

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response fields other than "OrderList" are ignored instead of failing deserialization.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
/**
 * Wrapper for the order history details response: the response json returns the orders
 * as an array of [OrderHistoryDetails] in the "OrderList" field.
 */
data class OrderHistoryDetailsResponse(
    @JsonProperty("OrderList") val orders: List<OrderHistoryDetails>
)
