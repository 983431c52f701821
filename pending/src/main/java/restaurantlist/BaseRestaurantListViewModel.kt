package restaurantlist

import androidx.lifecycle.ViewModel
import app.restaurantlist.ui.RestaurantListAction
import app.restaurantlist.ui.RestaurantListState
import app.restaurantlist.ui.RestaurantNavigation
import kotlinx.coroutines.flow.StateFlow
import lf0.e1_2

/**
 * Screens read state and effects from here and send every user action through onEvent.
 */
abstract class BaseRestaurantListViewModel : ViewModel() {
    abstract val state: StateFlow<RestaurantListState>
    abstract val effects: e1_2<RestaurantNavigation>
    abstract fun onEvent(action: RestaurantListAction)
}
