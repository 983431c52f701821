/*
 * Wraps an optional Notification with a string data map and sender details, read from JSON with
 * unknown keys ignored.
 */
package com.alvora.tbapp.notifications.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import kotlinx.parcelize.Parcelize

/**
 * notification has no default, so Kotlin callers must pass it, even as null.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class NotificationBody(
    @JsonAlias("notification")
    var notification: Notification?,
    @JsonAlias("data")
    var data: Map<String, String> = emptyMap(),
    var source: String? = "",
    var senderId: String? = "",
    var imageUrl: String? = "",
    val type: String? = ""
) : Parcelable
