/*
 * Forwards a restaurant click to the listener together with the list index captured when the
 * handler was built.
 */
package grouppage

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class RestaurantClickHandler(
    val listener: RestaurantClickListener,
    val index: Int
) : Function1<Restaurant, Unit> {

    override fun invoke(restaurant: Restaurant) {
        listener.onRestaurantSelected(restaurant, index)
    }
}
