/*
 * Holds the server's reply to a password update, read by Jackson from capitalized JSON keys. Every
 * field has a default, so a missing key leaves success false and the strings and error list empty.
 */
package com.alvora.tbapp.features.activation.password.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.network.models.ErrorResponse

/**
 * Unknown keys are skipped instead of failing deserialization, and empty strings and lists are
 * left out when serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpdateUserPasswordResponse(
    @JsonProperty("Success")
    var success: Boolean = false,
    @JsonProperty("SuccessData")
    var successData: String = "",
    @JsonProperty("ErrorList")
    var errorList: List<ErrorResponse> = listOf(),
    @JsonProperty("Header")
    var header: String = "",
    @JsonProperty("MsgContent")
    var msgContent: Boolean = false,
    @JsonProperty("RedirectUrl")
    var redirectUrl: String = ""
)
