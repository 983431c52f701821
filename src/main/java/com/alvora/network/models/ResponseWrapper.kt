/*
 * Generic response envelope whose Data payload is read as T rather than BaseResponse's untyped
 * Any?.
 */
package com.alvora.network.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Errors here is a nullable list of strings under "Errors", unlike BaseResponse's ErrorResponse
 * list under "ErrorList"; Jackson needs the full generic type supplied to bind T.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
class ResponseWrapper<T>(
    @JsonProperty("Success")
    var success: Boolean = false,
    @JsonProperty("ShoppingCartGuid")
    var shoppingCartGuid: String = "",
    @JsonProperty("Error")
    var error: ErrorResponse? = null,
    @JsonProperty("Errors")
    var errors: List<String>? = null,
    @JsonProperty("Data")
    var data: T? = null
)
