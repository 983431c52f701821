/*
 * Contract for fetching the restaurant at a position, or null.
 */
package app.brateren

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

interface RestaurantProvider {
    fun getRestaurant(position: Int): Restaurant?
}
