/*
 * Groups a discount's weekly ActivityTimes with its details and expiry, both kept as raw strings,
 * for JSON parsing and parcelling.
 */
package com.alvora.tbapp.features.restaurants.discounts.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Missing keys fall back to an empty list or empty strings, not null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class DiscountInfoResponse(
    @field:JsonProperty("activityTimes")
    val activityTimes: List<ActivityTimes> = emptyList(),
    @field:JsonProperty("details")
    val details: String = "",
    @field:JsonProperty("expirationDate")
    val expirationDate: String = "",
) : Parcelable
