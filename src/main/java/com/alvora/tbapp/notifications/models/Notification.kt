/*
 * Holds a notification's title and body, read from JSON and passed between Android components as a
 * Parcelable.
 */
package com.alvora.tbapp.notifications.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import kotlinx.parcelize.Parcelize

/**
 * Serialization skips empty fields, and unknown JSON keys are ignored on read.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class Notification(
    @JsonAlias("title")
    var title: String = "",
    @JsonAlias("body")
    var body: String = "",
) : Parcelable
