/*
 * Restaurant predicate that passes only delivery restaurants whose scoober flag is set and rejects
 * every other restaurant type.
 */
package app.preferences2

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.delivery.DeliveryRestaurant

class ScooberDeliveryFilter: (Restaurant) -> Boolean {
    override fun invoke(restaurant: Restaurant): Boolean {
        return restaurant is DeliveryRestaurant && restaurant.scoober
    }
}
