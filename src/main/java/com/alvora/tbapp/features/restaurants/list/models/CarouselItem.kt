/*
 * Parcelable model of a titled group of restaurants, with icon, mini-feed text, image and optional
 * highlight info. Every field except carouselId has a default, so carouselId must always be
 * passed. It shares the UIRestaurant type with RestaurantHeaderItem.
 */
package com.alvora.tbapp.features.restaurants.list.models

import android.os.Parcelable
import com.alvora.tbapp.features.restaurants.list.network.HighlightInfo
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarouselItem(
    val restaurantList: List<Restaurant> = listOf(),
    val carouselTitle: String = "",
    val iconUrl: String = "",
    val miniFeedDesc: String = "",
    val miniFeedImage: String = "",
    val orderTypeViewTag: String = "",
    val name: String = "",
    val highlightInfo: HighlightInfo? = null,
    val carouselId: Int
) : Parcelable, UIRestaurant
