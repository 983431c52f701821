/*
 * Base preference with a mutable Id and names map, both defaulting to empty. It is not a data
 * class, so equality is by identity.
 */
package com.alvora.tbapp.features.filters.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
open class Preference(
    @JsonProperty("Id") var id: String = "",
    @JsonProperty("Names") var names: Map<String, String> = emptyMap()
)
