/*
 * Parcelable open flag and start and end time strings, read by Jackson ignoring unknown keys and
 * written with empty strings omitted; the fields are vars, so they can change after parsing.
 */
package com.alvora.tbapp.features.restaurants.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class ActivityTimes(
    var isCurrentlyOpen: Boolean = false,
    var startTime: String = "",
    var endTime: String = ""
) : Parcelable
