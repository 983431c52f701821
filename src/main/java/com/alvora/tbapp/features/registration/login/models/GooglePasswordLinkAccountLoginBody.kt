/*
 * Request body pairing the Google id and token with a user name and password, serialized under the
 * JsonProperty keys.
 */
package com.alvora.tbapp.features.registration.login.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Nullable Google fields default to empty strings, not null.
 */
@Parcelize
data class GooglePasswordLinkAccountLoginBody(
        @JsonProperty("GoogleUserId")
        val googleId: String? = "",

        @JsonProperty("GoogleToken")
        val googleToken: String? = "",

        @JsonProperty("UserName")
        val userName: String = "",

        @JsonProperty("Password")
        val password: String = "")
    : LoginBody(), Parcelable
