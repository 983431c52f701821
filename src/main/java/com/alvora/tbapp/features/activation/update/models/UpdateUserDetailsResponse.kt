/*
 * Carries the server's reply to a details update as a single flag, redirectToOtl; Jackson skips
 * any other JSON properties.
 */
package com.alvora.tbapp.features.activation.update.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpdateUserDetailsResponse(
    @JsonProperty("redirectToOtl") val redirectToOtl: Boolean,
)
