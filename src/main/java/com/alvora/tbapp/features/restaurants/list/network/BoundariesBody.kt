/*
 * Carries the four edges of a map area as nullable coordinates, which Jackson serializes under
 * capitalized names such as NorthBoundary.
 */
package com.alvora.tbapp.features.restaurants.list.network

import com.fasterxml.jackson.annotation.JsonProperty

data class BoundariesBody(
    @JsonProperty("NorthBoundary")
    var northBoundary: Double? = null,

    @JsonProperty("SouthBoundary")
    var southBoundary: Double? = null,

    @JsonProperty("WestBoundary")
    var westBoundary: Double? = null,

    @JsonProperty("EastBoundary")
    var eastBoundary: Double? = null
)
