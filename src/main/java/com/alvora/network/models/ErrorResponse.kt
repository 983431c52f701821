/*
 * Error model that is also a Throwable, so a parsed error can be thrown as is.
 */
package com.alvora.network.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Throwable message is built once from the constructor values, so later changes to code or
 * description do not change it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
open class ErrorResponse(

    @JsonProperty("ErrorCode")
    var code: String? = "",
    @JsonProperty("ErrorDesc")
    var description: String = ""
) : Throwable(
    """
        errorCode: $code
        description: $description
    """.trimIndent()
)
