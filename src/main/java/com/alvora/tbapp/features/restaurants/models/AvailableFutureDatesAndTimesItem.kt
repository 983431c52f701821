/*
 * One date's bookable times, which Jackson reads ignoring unknown keys and writes skipping empty
 * values, and which can travel as a Parcelable.
 */
package com.alvora.tbapp.features.restaurants.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * ruleId becomes -1 when its key is absent; date is the only nullable field, so an explicit JSON
 * null stays null; the JSON key timesWithTimeRanges fills timesMap.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class AvailableFutureDatesAndTimesItem(
    @field:JsonProperty("date")
    val date: String? = "",
    @field:JsonProperty("times")
    val times: List<String> = emptyList(),
    @field:JsonProperty("timesWithTimeRanges")
    val timesMap: Map<String, String> = emptyMap(),
    @field:JsonProperty("ruleId")
    val ruleId: Int = -1,
    @field:JsonProperty("formatedDate")
    val formatedDate: String = "",
) : Parcelable
