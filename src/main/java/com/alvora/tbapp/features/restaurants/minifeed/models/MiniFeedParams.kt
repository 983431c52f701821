/*
 * Parcelable mini-feed settings, made of restaurant IDs plus display strings, that is also a
 * UIRestaurant; every field defaults to empty, so a no-argument instance is allowed.
 */
package com.alvora.tbapp.features.restaurants.minifeed.models

import android.os.Parcelable
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import kotlinx.parcelize.Parcelize

@Parcelize
data class MiniFeedParams(
    val restaurantIDs: List<Int> = emptyList(),
    val miniFeedTitle: String = "",
    val iconUrl: String = "",
    val miniFeedDesc: String = "",
    val miniFeedImage: String = "",
    val orderTypeViewTag: String = "",
    val name: String = "",
) : Parcelable, UIRestaurant
