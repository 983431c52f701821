/*
 * Parcelable model of a system announcement read from JSON, with a title, body and image URL that
 * each default to an empty string.
 */
package com.alvora.tbapp.features.restaurants.list.announcement.network.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON fields are skipped on reading, and empty values are left out when this is written
 * to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
class SystemAnnouncementResponse(
    @field:JsonProperty("title")
    val title: String = "",
    @field:JsonProperty("body")
    val body: String = "",
    @field:JsonProperty("imageUrl")
    val imageUrl: String = ""
) : Parcelable
