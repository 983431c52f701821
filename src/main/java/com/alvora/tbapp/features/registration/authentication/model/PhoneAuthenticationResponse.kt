/*
 * Phone authentication result holding the token and the last four phone digits, read from the
 * AuthenticationToken and LastFourPhoneDigits JSON fields. Both default to empty strings when
 * absent, unknown fields are ignored, and Parcelize generates the parcel code.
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
data class PhoneAuthenticationResponse(
    @JsonProperty("AuthenticationToken")
    override val authenticationToken: String = "",
    @JsonProperty("LastFourPhoneDigits")
    val lastFourPhoneDigits: String = ""
) : Parcelable, AuthenticationResponse
