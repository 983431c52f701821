/*
 * The restaurant details for the about screen, read from JSON by Jackson and passed between
 * Android components as a Parcelable.
 */
package com.alvora.tbapp.features.restaurants.menu.about.models

/**
 * Unknown JSON keys are skipped when reading. When writing, NON_EMPTY leaves out an empty features
 * list and empty strings, so fields left at their defaults are not written.
 */
@kotlinx.parcelize.Parcelize
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_EMPTY)
data class RestaurantAbout(
    @com.fasterxml.jackson.annotation.JsonProperty("FeaturesList")
    var features: List<com.alvora.tbapp.features.restaurants.menu.about.models.RestaurantFeature> = emptyList(),

    @com.fasterxml.jackson.annotation.JsonProperty("AboutRestaurant")
    var aboutText: String = "",

    @com.fasterxml.jackson.annotation.JsonProperty("ProfileImageURL")
    var profileImageUrl: String = "",

    @com.fasterxml.jackson.annotation.JsonProperty("RestaurantKoshernessLevel")
    var restaurantKoshernessLevel: String = ""
) : android.os.Parcelable
