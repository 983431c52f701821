/*
 * Payload holding the restaurants returned by a list query, together with optional headers and
 * pool group details.
 */
package com.alvora.tbapp.features.restaurants.list.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

/**
 * Restaurants has no default, so it must always be supplied. Headers and PoolGroupDetails may be
 * absent and then stay null, and unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RestaurantListResponseBody(
    @JsonProperty("Restaurants")
    val restaurants: Collection<Restaurant>,

    @JsonProperty("Headers")
    val headers: RestaurantListHeaders? = null,

    @JsonProperty("PoolGroupDetails")
    val poolGroupDetails: PoolGroupDetails? = null
)
