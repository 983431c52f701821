/*
 * Compound and global plus codes mapped from snake_case JSON keys; both are nullable, and unknown
 * keys are ignored.
 */
package com.alvora.tbapp.features.location.models.googlelocation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PlusCode(
    @JsonProperty("compound_code")
    var compoundCode: String?,
    @JsonProperty("global_code")
    var globalCode: String?
)
