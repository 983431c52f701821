/*
 * Gathers this event's parameters in an insertion-ordered map that starts with platform set to
 * android; getParams returns the live map.
 */
package com.alvora.tbapp.features.chat.models.events

import com.alvora.tbapp.features.chat.models.events.LowRestaurantRatingEvent.Companion.Param

/**
 * Event parameters class for "LowRestaurantRatingEvent"
 */

class LowRestaurantRatingEventParams {
    private val params = linkedMapOf<String, Any>()

    init {
        params[Param.PLATFORM.key] = "android"
    }

    fun getParams(): LinkedHashMap<String, Any> {
        return params
    }

    fun setRestaurantId(restaurantId: Int) {
        // Stored under resID, not the restaurant_id key that other events use.
        params[Param.RESTAURANT_ID.key] = restaurantId
    }

    fun setRating(rating: Int) {
        params[Param.RATING.key] = rating
    }
}
