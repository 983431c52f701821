/*
 * Jackson request body that pairs a shopping cart with its chosen order date, time, time range and
 * delivery method.
 */
package com.alvora.tbapp.features.orderoptions.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * If the last two arguments are omitted, both IDs are sent with their default value.
 */
data class OrderTimeBody(
    @JsonProperty("shoppingCartGuid")
    var shoppingCartGuid: String,

    @JsonProperty("orderDate")
    var orderDate: String,

    @JsonProperty("orderTime")
    var orderTime: String,

    @JsonProperty("orderTimeRange")
    var orderTimeRange: String,

    @JsonProperty("deliveryMethod")
    var deliveryMethod: Int,

    @JsonProperty("domainID")
    var domainId: String = "10bis",

    @JsonProperty("websiteID")
    var websiteId: String = "10bis"
)
