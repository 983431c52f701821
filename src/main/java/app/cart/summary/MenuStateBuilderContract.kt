/*
 * Contract for building the grocery menu UI state from the ordering state, menu categories, cart,
 * a submitting flag and an optional order time; MenuStateBuilder implements it.
 */
package app.cart.summary

import app.restaurant.menu.GroceryItemsMenuUiState
import app.restaurant.menu.OrderingState
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart

interface MenuStateBuilderContract {
    fun buildMenuState(
        currentRestaurant: OrderingState,
        menu: List<RestaurantMenuCategory>,
        shoppingCart: ShoppingCart,
        isSubmitting: Boolean,
        time: OrderTime?
    ): GroceryItemsMenuUiState
}
