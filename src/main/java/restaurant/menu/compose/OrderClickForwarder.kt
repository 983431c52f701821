/*
 * Turns a nullable order callback into a non-null function; invoking it when the callback is null
 * does nothing.
 */
package restaurant.menu.compose

import com.alvora.tbapp.features.restaurants.menu.models.RestaurantOrderHistoryOrder

internal class OrderClickForwarder(
    private val onOrderClicked: ((RestaurantOrderHistoryOrder) -> Unit)?
) : (RestaurantOrderHistoryOrder) -> Unit {
    override fun invoke(order: RestaurantOrderHistoryOrder) {
        onOrderClicked?.invoke(order)
    }
}
