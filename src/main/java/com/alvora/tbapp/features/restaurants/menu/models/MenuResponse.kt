/*
 * Holds one restaurant's menu as read from JSON by Jackson: the restaurant id, its categories and
 * a flag for extra information. It can be passed between Android components as a Parcelable.
 */
package com.alvora.tbapp.features.restaurants.menu.models

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON keys are skipped rather than failing the read. When written out, null and empty
 * values such as an empty category list are left out.
 */
@Parcelize
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class MenuResponse(@JsonProperty("resId") val resId: Int,
                        @JsonProperty("categories") val categoriesList: List<RestaurantMenuCategory>,
                        @JsonProperty("hasAdditionalInformation") val hasAdditionalInformation: Boolean = false) : Parcelable
