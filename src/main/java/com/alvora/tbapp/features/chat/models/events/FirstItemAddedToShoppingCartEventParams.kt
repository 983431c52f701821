/*
 * Collects this event's parameters in an insertion-ordered map that starts with platform set to
 * android; getParams returns the live map.
 */
package com.alvora.tbapp.features.chat.models.events

import com.alvora.tbapp.features.chat.models.events.FirstItemAddedToShoppingCartEvent.Companion.Param

/**
 * Event parameters class for "FirstItemAddedToShoppingCartEvent"
 */

class FirstItemAddedToShoppingCartEventParams {
    private val params = linkedMapOf<String, Any?>()

    init {
        params[Param.PLATFORM.key] = "android"
    }

    fun getParams(): LinkedHashMap<String, Any?> {
        return params
    }

    fun setRestaurantId(restaurantId: Int) {
        params[Param.RESTAURANT_ID.key] = restaurantId
    }

    /**
     * A null name is stored as a null-valued entry rather than left out, which is why the map
     * allows Any? values.
     */
    fun setRestaurantName(restaurantName: String?) {
        params[Param.RESTAURANT_NAME.key] = restaurantName
    }
}
