/*
 * Parcelable item holding groupTitleRes, a count and a flag for showing that count.
 */
package com.alvora.tbapp.features.restaurants.list.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantHeaderItem(
    val groupTitleRes: Int = 0,
    val count: Int = 0,
    val showCount: Boolean = true
) : Parcelable, UIRestaurant
