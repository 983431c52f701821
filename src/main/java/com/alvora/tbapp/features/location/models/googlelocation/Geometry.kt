/*
 * Geometry of one geocoding result: optional bounds, a center point, a location type string and a
 * viewport, mapped from snake_case JSON keys with unknown keys ignored.
 */
package com.alvora.tbapp.features.location.models.googlelocation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Geometry(
    @JsonProperty("bounds")
    var bounds: Bounds?,
    @JsonProperty("location")
    var location: Location?,
    @JsonProperty("location_type")
    var locationType: String?,
    @JsonProperty("viewport")
    var viewport: Viewport?
)
