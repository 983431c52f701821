/*
 * Wraps the cuisines found under the CuisineTypes JSON key. Unknown properties are ignored, and
 * NON_EMPTY leaves an empty list out when serializing.
 */
package com.alvora.tbapp.features.filters.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class CuisineResponse(
        @JsonProperty("CuisineTypes") val cuisineTypes: List<Cuisine> = emptyList(),

    )
