/*
 * Holds the two header texts for the restaurant list, one for pooled orders and one for standard
 * orders, each empty when the response omits it.
 */
package com.alvora.tbapp.features.restaurants.list.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RestaurantListHeaders(
    @param: JsonProperty("PooledOrderHeader") val pooledOrderHeader: String = "",
    @param: JsonProperty("StandardOrderHeader") val standardOrderHeader: String = "",
)
