/*
 * Builds this event's parameters in an insertion-ordered map that starts with platform set to
 * android; setRestaurantId adds or replaces restaurant_id, and getParams returns the live map.
 */
package com.alvora.tbapp.features.chat.models.events

import com.alvora.tbapp.features.chat.models.events.OpenMenuPageEvent.Companion.Param

/**
 * Event parameters class for "OpenMenuPageEvent"
 */

class OpenMenuPageEventParams {
    private val params = linkedMapOf<String, Any>()

    init {
        params[Param.PLATFORM.key] = "android"
    }

    fun getParams(): LinkedHashMap<String, Any> {
        return params
    }

    fun setRestaurantId(restaurantId: Int) {
        params[Param.RESTAURANT_ID.key] = restaurantId
    }
}
