package app.groceries.menu

import androidx.lifecycle.ViewModel

import app.restaurant.menu.RestaurantMenuEvent
import app.restaurant.menu.RestaurantNavigation
import app.restaurant.menu.RestaurantMenuState

import lf0.f_2
import lf0.o1_2

/**
 * Events enter through handleEvent; navigation leaves on effects, and screen data on state.
 */
internal abstract class RestaurantMenuEffectViewModel : ViewModel() {
    abstract val effects: f_2<RestaurantNavigation>
    abstract fun handleEvent(event: RestaurantMenuEvent)
    abstract val state: o1_2<RestaurantMenuState>
    abstract val restaurantName: String
}
