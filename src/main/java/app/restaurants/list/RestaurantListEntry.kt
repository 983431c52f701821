package app.restaurants.list

import com.alvora.tbapp.features.restaurants.list.network.PoolGroupDetails
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantAttribute

/**
 * A row of the restaurant list that can carry list extras: a "show all" link, an info button, the
 * attribute its mini feed opens with and the pre-order pool details.
 */
interface RestaurantListEntry {
    val shouldShowAll: Boolean
    val shouldShowInfo: Boolean
    val restaurantAttribute: RestaurantAttribute?
    val poolDetails: PoolGroupDetails?
}
