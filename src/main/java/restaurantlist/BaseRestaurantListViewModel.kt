/*
 * Declares the restaurant list screen contract: the UI reads state from a StateFlow, collects
 * navigation effects from a SharedFlow, and sends user actions to onEvent.
 */
package restaurantlist

import androidx.lifecycle.ViewModel
import app.restaurantlist.ui.RestaurantListAction
import app.restaurantlist.ui.RestaurantListState
import app.restaurantlist.ui.RestaurantNavigation
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class BaseRestaurantListViewModel : ViewModel() {
    abstract val state: StateFlow<RestaurantListState>
    abstract val effects: SharedFlow<RestaurantNavigation>
    abstract fun onEvent(action: RestaurantListAction)
}
