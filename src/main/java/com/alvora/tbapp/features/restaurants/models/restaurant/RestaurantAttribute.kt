package com.alvora.tbapp.features.restaurants.models.restaurant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One attribute a restaurant is listed by (for example a cuisine or a tag), carried to the
 * mini feed so that it shows the restaurants sharing it.
 */
@Parcelize
data class RestaurantAttribute(
    val key: String,
    val value: String
) : Parcelable
