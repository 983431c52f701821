/*
 * Adds a restaurant selection callback to DismissListener, taking a nullable restaurant and its
 * position.
 */
package grouppage

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import app.events4.DismissListener

interface RestaurantClickListener : DismissListener {
    fun onRestaurantSelected(restaurant: Restaurant?, position: Int)
}
