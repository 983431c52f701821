/*
 * Password authentication result that holds only the token, which has no JsonProperty name and no
 * default value. Parcelize generates its parcel code.
 */
package com.alvora.tbapp.features.registration.authentication.model

import android.annotation.SuppressLint
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PasswordAuthenticationResponse(
    override val authenticationToken: String
) : AuthenticationResponse
