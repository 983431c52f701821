/*
 * Google sign-in body holding the Google id and token, plus culture, UI culture, domain and
 * website ids that default to fixed strings.
 */
package com.alvora.tbapp.features.registration.login.models

import android.os.Parcelable
import app.language.LanguageSettings
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * uiCulture's default reads LanguageSettings.languageCode at each construction that omits it; the
 * var fields can be reassigned afterwards.
 */
@Parcelize
data class GoogleLoginBody(
        @JsonProperty("GoogleUserId")
        val googleId: String? = "",

        @JsonProperty("GoogleToken")
        val googleToken: String? = "",

        @JsonProperty("culture")
        var culture: String = "he-IL",

        @JsonProperty("uiCulture")
        var uiCulture: String = LanguageSettings.languageCode,

        @JsonProperty("Domainid")
        var domainid: String = "10bis",


        @JsonProperty("Websiteid")
        var websiteid: String = "10bis")
    : LoginBody(), Parcelable
