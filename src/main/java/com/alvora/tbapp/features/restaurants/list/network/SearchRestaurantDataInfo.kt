/*
 * Holds the body of a restaurant search response as read by Jackson; only Restaurants is required,
 * and the other three fields fall back to null or an empty list.
 */
package com.alvora.tbapp.features.restaurants.list.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

/**
 * Unknown JSON keys are skipped instead of failing the parse, and on writing, NON_EMPTY leaves out
 * nulls and empty collections.
 */
@JsonIgnoreProperties(value = [], ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SearchRestaurantDataInfo(
    @JsonProperty("Restaurants")
    val restaurants: Collection<Restaurant>,

    @JsonProperty("Headers")
    val headers: RestaurantListHeaders? = null,

    @JsonProperty("PoolGroupDetails")
    val poolGroupDetails: PoolGroupDetails? = null,

    @JsonProperty("Collections")
    val collections: List<ItemCollection> = emptyList()
)
