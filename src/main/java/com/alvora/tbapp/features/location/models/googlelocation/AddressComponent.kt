/*
 * One part of a geocoded address, with long and short names and type tags; all fields are
 * nullable, and unknown JSON keys are ignored.
 */
package com.alvora.tbapp.features.location.models.googlelocation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressComponent(
    @JsonProperty("long_name")
    var longName: String?,
    @JsonProperty("short_name")
    var shortName: String?,
    @JsonProperty("types")
    var types: List<String>?
)
