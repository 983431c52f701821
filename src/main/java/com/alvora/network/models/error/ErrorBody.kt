/*
 * Holds a JSON error response with a code, description, details and traceId; unknown fields are
 * ignored, and each property has a default, such as an UNKNOWN code.
 */
package com.alvora.network.models.error

import errorcode.GroceriesMenuItemViewModel
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ErrorBody(
    @JsonProperty(value = "code")
    val code: GroceriesMenuItemViewModel = GroceriesMenuItemViewModel.UNKNOWN,

    @JsonProperty(value = "description")
    val description: String = "",

    @JsonProperty(value = "details")
    val details: List<Any> = emptyList(),

    @JsonProperty(value = "traceId")
    val traceId: String = "",
)
