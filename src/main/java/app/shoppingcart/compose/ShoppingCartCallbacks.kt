/*
 * Declares the actions the cart UI raises toward its host: back navigation, retry, checkout,
 * showing an error dialog, ordering a dish and toggling loading, plus whatever DismissListener
 * declares.
 */
package app.shoppingcart.compose

import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType

import app.events4.DismissListener

/**
 * Functions which bind UI to this flow.
 */
interface ShoppingCartCallbacks : DismissListener {
    fun onBack()
    fun onRetry()
    fun onCheckout()
    fun showErrorDialog(show: Boolean, message: String, type: ErrorType)
    fun onDishOrdered(
        restaurantId: Int,
        dishId: Int,
        dish: Dish,
        businessType: BusinessType?,
        dishName: String?
    )

    fun setLoading(isLoading: Boolean)
}
