/*
 * Top-level geocoding reply built from JSON: an optional plus code, a nullable list of Result
 * entries and a status string, with unknown keys ignored.
 */
package com.alvora.tbapp.features.location.models.googlelocation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class GeocodeResponse(
    @JsonProperty("plus_code")
    var plusCode: PlusCode?,
    @JsonProperty("results")
    var results: List<Result>?,
    @JsonProperty("status")
    var status: String?
)
