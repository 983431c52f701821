/*
 * Describes a bounding box as two corner Location values, read from the northeast and southwest
 * JSON keys.
 */
package com.alvora.tbapp.features.location.models.googlelocation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Either corner may be null when its key is absent, and unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Viewport(

    @JsonProperty("northeast")
    var northeast: Location?,

    @JsonProperty("southwest")
    var southwest: Location?
)
