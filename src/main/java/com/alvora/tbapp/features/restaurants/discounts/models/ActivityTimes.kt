/*
 * Holds one weekday's time ranges for a discount, read from JSON by Jackson and passed between
 * Android components as a Parcelable.
 */
package com.alvora.tbapp.features.restaurants.discounts.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.restaurants.models.RangesItem
import kotlinx.parcelize.Parcelize

/**
 * Unknown keys are skipped when reading, and a missing dayOfWeek stays -1.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class ActivityTimes(
    @field:JsonProperty("dayOfWeek")
    val dayOfWeek: Int = -1,
    @field:JsonProperty("ranges")
    val ranges: List<RangesItem> = emptyList(),
) : Parcelable
