package app.restaurants.list

import app.restaurantlist.ui.RestaurantListAction
import restaurantlist.BaseRestaurantListViewModel

// kind 0 forwards a filter click to the view model, any other kind reads the third list element
class RestaurantListCallback(val target: Any, val kind: Int) : () -> Any {
    /**
     * Both casts throw ClassCastException when target does not match kind. A list with fewer than
     * three items throws IndexOutOfBoundsException.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            (target as BaseRestaurantListViewModel).onEvent(RestaurantListAction.OnFilterClicked)
            Unit
        }
        else -> (target as List<*>)[2] as Int
    }
}
