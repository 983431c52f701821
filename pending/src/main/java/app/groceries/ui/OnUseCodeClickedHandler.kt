/*
 * Wraps each RestaurantDialog.UseCode it receives in RestaurantMenuEvent.OnUseCodeClicked and
 * passes it to the view model's handleEvent.
 */
package app.groceries.ui

import app.restaurant.menu.RestaurantDialog
import app.restaurant.menu.RestaurantMenuEvent
import app.groceries.menu.RestaurantInfoViewModel

class OnUseCodeClickedHandler(private val viewModel: RestaurantInfoViewModel) : (RestaurantDialog.UseCode) -> Unit {
    override fun invoke(it: RestaurantDialog.UseCode) {
        viewModel.handleEvent(event = RestaurantMenuEvent.OnUseCodeClicked(it))
    }
}
