/*
 * Jackson model of a response envelope: success flag, one error, an error list, a cart identifier
 * and an untyped Any? payload.
 */
package com.alvora.network.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on read, and NON_EMPTY leaves null, empty-string and empty-list
 * fields out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class BaseResponse(
    @JsonProperty("Success")
    var success: Boolean = false,
    @JsonProperty("Error")
    var error: ErrorResponse? = null,
    @JsonProperty("ErrorList")
    var errors: List<ErrorResponse> = listOf(),
    @JsonProperty("ShoppingCartGuid")
    var shoppingCartGuid: String = "",
    @JsonProperty("Data")
    var data: Any? = null
)
