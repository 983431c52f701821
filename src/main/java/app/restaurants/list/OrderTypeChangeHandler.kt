/*
 * Turns a click on an active order into an OnActiveOrderClicked event carrying that order's id and
 * type, sent to the list view model.
 */
package app.restaurants.list

import app.restaurantlist.ui.RestaurantListAction
import com.alvora.tbapp.features.order.models.OrderType
import restaurantlist.BaseRestaurantListViewModel

class OrderTypeChangeHandler(
    val eventSink: BaseRestaurantListViewModel
) : (Int, OrderType) -> Unit {
    override fun invoke(orderId: Int, orderType: OrderType) {
        eventSink.onEvent(RestaurantListAction.OnActiveOrderClicked(orderId, orderType))
    }
}
