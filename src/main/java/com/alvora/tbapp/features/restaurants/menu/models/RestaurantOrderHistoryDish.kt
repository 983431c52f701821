/*
 * Pairs a dish from a past order with a flag saying whether it is available.
 */
package com.alvora.tbapp.features.restaurants.menu.models

import android.os.Parcelable
import com.alvora.tbapp.features.dish.models.Dish
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantOrderHistoryDish(val dish: Dish, val isAvailable: Boolean) : Parcelable
