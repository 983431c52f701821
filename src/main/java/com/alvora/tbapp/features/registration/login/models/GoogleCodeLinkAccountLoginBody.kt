/*
 * Request body carrying Google id and token with a user name and an authentication token and code,
 * written by Jackson under each JsonProperty key.
 */
package com.alvora.tbapp.features.registration.login.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so the body can be put in a Bundle.
 */
@Parcelize
data class GoogleCodeLinkAccountLoginBody(
        @JsonProperty("GoogleUserId")
        val googleId: String? = "",

        @JsonProperty("GoogleToken")
        val googleToken: String? = "",

        @JsonProperty("UserName")
        val userName: String = "",

        @JsonProperty("AuthenticationToken")
        val authenticationToken: String? = "",

        @JsonProperty("AuthenticationCode")
        val authenticationCode: String? = ""

) : LoginBody(), Parcelable
