/*
 * Declares the navigation targets reachable from the restaurant screen, such as the dish,
 * groceries items, cart, checkout, order history, search, and the restaurant info or menu, and
 * inherits dismiss handling from DismissListener. The parameters of navigateToDish and
 * navigateToGroceriesItems match the fields of DishNavAction and GroceriesItemsNavAction.
 */
package app.groceries.ui

import app.events4.DismissListener
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

interface RestaurantNavigator : DismissListener {
    /**
     * restaurantData is nullable here and in openRestaurantMenu, so implementations must handle
     * null.
     */
    fun openRestaurantInfo(restaurantData: RestaurantData?)
    fun navigateToDish(
        restaurantId: Int,
        discountPercentagesAmount: Int,
        dish: Dish,
        dishAction: DishAction,
        businessType: BusinessType?,
        restaurantName: String,
        hasAdditionalInformation: Boolean
    )
    fun openRestaurantMenu(restaurantData: RestaurantData?)
    fun navigateToGroceriesItems(categoryIndex: Int, restaurantId: Int, businessType: BusinessType?)
    fun navigateToCart()
    fun openCheckout()
    fun openOrderHistory()
    fun openSearch()
    fun openGroceries()
    fun openCart()
}
