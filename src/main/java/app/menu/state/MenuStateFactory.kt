/*
 * Declares the single contract for building the menu screen state from ordering, menu, search and
 * cart inputs.
 */
package app.menu.state

import app.restaurant.menu.OrderingState
import app.alsavia.viewmodel.AlsaViaUiState
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart

// Builds the menu search UI state
interface MenuStateFactory {
    /**
     * DefaultMenuStateFactory implements this; there, popularHidden decides whether a non-grocery
     * popular bucket is shown as POPULAR.
     */
    fun buildMenuState(
        restaurantState: OrderingState,
        menuCategories: List<RestaurantMenuCategory>,
        debouncedSearchText: String,
        shoppingCart: ShoppingCart,
        isLoading: Boolean,
        orderTime: OrderTime?,
        popularHidden: Boolean
    ): AlsaViaUiState
}
