/*
 * Email authentication result that holds only a token read from the AuthenticationToken JSON
 * field. Unknown fields are ignored, a missing token becomes an empty string, and Parcelize
 * generates the parcel code.
 */
package com.alvora.tbapp.features.registration.authentication.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class EmailAuthenticationResponse(
    @JsonProperty("AuthenticationToken")
    override val authenticationToken: String = ""
) : Parcelable, AuthenticationResponse
