/*
 * Turns one restaurant, grouped or not, into the list of info elements shown for it.
 */
package app.brateren

import com.alvora.tbapp.features.restaurants.list.modules.RestaurantInfoElement
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

interface RestaurantInfoBuilder {
    fun buildRestaurantInfo(restaurant: Restaurant, isGroup: Boolean): List<RestaurantInfoElement>
}
