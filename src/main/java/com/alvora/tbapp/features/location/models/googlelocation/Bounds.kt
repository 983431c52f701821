/*
 * Box given by its northeast and southwest corner points, each a nullable Location, read from JSON
 * with unknown keys ignored.
 */
package com.alvora.tbapp.features.location.models.googlelocation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Bounds(
    @JsonProperty("northeast")
    var northeast: Location?,
    @JsonProperty("southwest")
    var southwest: Location?
)
