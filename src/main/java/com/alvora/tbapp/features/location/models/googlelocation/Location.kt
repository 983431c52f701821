/*
 * Latitude and longitude pair read from the JSON lat and lng keys, both nullable Doubles.
 */
package com.alvora.tbapp.features.location.models.googlelocation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Location(
    @JsonProperty("lat")
    var lat: Double?,
    @JsonProperty("lng")
    var lng: Double?
)
