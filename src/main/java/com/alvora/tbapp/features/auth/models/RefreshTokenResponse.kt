package com.alvora.tbapp.features.auth.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model returned from refresh token api
 *
 * @property refreshToken (String)
 * @property accessToken (String)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RefreshTokenResponse(
    @JsonProperty("refreshToken") val refreshToken: String,
    @JsonProperty("accessToken") val accessToken: String
)
