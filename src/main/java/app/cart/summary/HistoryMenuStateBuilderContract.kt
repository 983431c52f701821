/*
 * Contract for building the menu state from the menu categories, past orders, cart dishes, a
 * count, the business type and the disclaimer flag. HistoryMenuStateBuilder implements it and puts
 * an order-history section first when past orders still match the menu.
 */
package app.cart.summary

import app.restaurant.menu.MenuState
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.orderhistory.models.restaurant.RestaurantOrderHistoryOrderResponse
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory

interface HistoryMenuStateBuilderContract {
    fun buildHistoryMenuState(
        menu: List<RestaurantMenuCategory>,
        ordersHistory: List<RestaurantOrderHistoryOrderResponse>,
        shoppingCartDishes: List<Dish>,
        count: Int,
        businessType: BusinessType,
        shouldShowDisclaimer: Boolean
    ): MenuState
}
