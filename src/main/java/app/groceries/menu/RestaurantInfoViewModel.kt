/*
 * Abstract contract for a restaurant info view model: RestaurantMenuEvent input arrives through
 * handleEvent, and RestaurantMenuState plus a flow of RestaurantNavigation go out.
 */
package app.groceries.menu

import androidx.lifecycle.ViewModel

import app.restaurant.menu.RestaurantMenuEvent
import app.restaurant.menu.RestaurantNavigation
import app.restaurant.menu.RestaurantMenuState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

abstract class RestaurantInfoViewModel : ViewModel() {
    abstract val effects: Flow<RestaurantNavigation>
    abstract fun handleEvent(event: RestaurantMenuEvent)
    abstract val state: StateFlow<RestaurantMenuState>
    abstract val restaurantName: String
}
