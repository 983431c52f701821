/*
 * Runs one of three no-argument actions on a stored target; the type code decides the cast and the
 * call.
 */
package app.home2

import app.restaurantlist.ui.RestaurantListAction
import restaurantlist.BaseRestaurantListViewModel
import app.groceries.menu.RestaurantMenuActions
import com.alvora.tbapp.features.home.HomeNavigationActivity

class HomeActionRunner(private val target: Any, private val type: Int) : () -> Unit {
    override fun invoke() {
        // Any type other than 0 or 1 treats the target as menu actions; a target of the wrong
        // class throws ClassCastException.
        when (type) {
            0 -> {
                // HomeNavigationActivity lambda
                val activity = target as HomeNavigationActivity
                // Initialises location with the helper before asking the view model to create an
                // order.
                activity.locationViewModel.initialize(activity.locationHelper)
                activity.locationViewModel.onCreateOrder()
            }
            1 -> {
                // BaseRestaurantListViewModel lambda
                val viewModel = target as BaseRestaurantListViewModel
                viewModel.onEvent(RestaurantListAction.OnSearchClicked)
            }
            else -> {
                // RestaurantMenuActions lambda
                val actions = target as RestaurantMenuActions
                actions.refreshMenu()
            }
        }
    }
}
