/*
 * Adds a mutable IncludedInTags flag to the inherited tag, id and names. The generated equals and
 * hashCode use only this flag.
 */
package com.alvora.tbapp.features.filters.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class KosherPreference(
    @JsonProperty("IncludedInTags") var includedInTags: Boolean
) : TagPreference()
