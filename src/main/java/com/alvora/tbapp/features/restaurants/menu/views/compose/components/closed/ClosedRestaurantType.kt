/*
 * Lists the ways a restaurant can be unavailable for ordering.
 */
package com.alvora.tbapp.features.restaurants.menu.views.compose.components.closed

enum class ClosedRestaurantType {
    PICKUP_ONLY, DELIVERY_ONLY, CLOSED
}
