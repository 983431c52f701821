/*
 * Holds one page address per language, read from the JSON keys He and En, and can pass between
 * Android components as a Parcelable.
 */
package com.alvora.tbapp.features.account.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class PageUrl(
    @JsonProperty("He")
    val hebrewUrl: String = "",
    @JsonProperty("En")
    val englishUrl: String = ""
) : Parcelable
