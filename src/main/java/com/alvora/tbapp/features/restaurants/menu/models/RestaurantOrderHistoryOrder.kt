package com.alvora.tbapp.features.restaurants.menu.models

import android.os.Parcelable
import datetime.DeliveryDateTime
import kotlinx.parcelize.Parcelize
import java.util.regex.Pattern

@Parcelize
data class RestaurantOrderHistoryOrder(val orderId: Int = 0, val date: String = "", val dishes: List<RestaurantOrderHistoryDish> = emptyList(), val orderTotal: Double = 0.0) : Parcelable {
    // Keeps only the digits of the date string and reads them as epoch millis
    val restaurantOrderDateMillis: Long
        get() {
            val pattern = Pattern.compile("\\D+")
            val matcher = pattern.matcher(date)
            val cleanedDate = matcher.replaceAll("")

            // An empty or digit-free date leaves "", which gives -1. Every digit is kept,
            // so "12+03" yields 1203, not 12.
            return cleanedDate.toLongOrNull() ?: -1L
        }

    fun createDisplayDate(): String {
        return DeliveryDateTime(restaurantOrderDateMillis).toString("dd/MM/YY")
    }
}
