/*
 * One restaurant feature and whether it is on, read from JSON. Unknown keys are skipped, and
 * missing ones default to an empty name or false.
 */
package com.alvora.tbapp.features.restaurants.menu.about.models

@kotlinx.parcelize.Parcelize
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
data class RestaurantFeature(
    @com.fasterxml.jackson.annotation.JsonProperty("FeatureName")
    var name: String = "",

    @com.fasterxml.jackson.annotation.JsonProperty("Enabled")
    var isEnabled: Boolean = false
) : android.os.Parcelable
