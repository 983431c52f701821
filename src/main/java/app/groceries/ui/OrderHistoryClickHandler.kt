/*
 * Turns a reorder tap on a past order into a plain function: each call wraps the order in an
 * OnReorderClicked event and passes it to the view model's handleEvent.
 */
package app.groceries.ui

import app.groceries.menu.RestaurantInfoViewModel
import app.restaurant.menu.RestaurantMenuEvent
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantOrderHistoryOrder

class OrderHistoryClickHandler(
    private val handler: RestaurantInfoViewModel
) : Function1<RestaurantOrderHistoryOrder, Unit> {
    override fun invoke(order: RestaurantOrderHistoryOrder) {
        handler.handleEvent(
            RestaurantMenuEvent.OnReorderClicked(order)
        )
    }
}
