/*
 * Extends Preference with a mutable Tag string that defaults to empty. It is open so
 * KosherPreference can add its IncludedInTags flag.
 */
package com.alvora.tbapp.features.filters.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
open class TagPreference(
    @JsonProperty("Tag") var tag: String = "",
) : Preference()
