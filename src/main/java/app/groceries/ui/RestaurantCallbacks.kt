/*
 * Declares what a restaurant screen host must handle: the loading state, showing data or an error,
 * going back, retrying and sort options.
 */
package app.groceries.ui

import app.groceries.menu.MenuNavigation
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

interface RestaurantCallbacks {
    fun showLoading()
    fun showRestaurant(restaurantData: RestaurantData)
    fun navigateBack()
    fun showError()
    fun hideLoading()
    fun retry()
    fun showSortOptions(navigateToDish: MenuNavigation.NavigateToDish)
}
