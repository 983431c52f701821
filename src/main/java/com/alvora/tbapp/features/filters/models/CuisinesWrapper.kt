/*
 * Plain cuisine list holder. Unlike CuisineResponse, it has no JsonProperty rename and no empty
 * default.
 */
package com.alvora.tbapp.features.filters.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class CuisinesWrapper(val cuisines: List<Cuisine>)
