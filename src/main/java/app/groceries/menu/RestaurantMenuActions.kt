/*
 * Abstract contract for the menu screen's view model. Click and dish callbacks go in, and results
 * come out as the cart flow, a UI state, a message state and a navigation event flow. How each
 * callback maps to those outputs is left to subclasses.
 */
package app.groceries.menu

import androidx.lifecycle.ViewModel

import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.restaurant.menu.DishQuantityUiState
import app.restaurant.menu.GroceryItemsMenuUiState

abstract class RestaurantMenuActions : ViewModel() {

    abstract val shoppingCart: Flow<ShoppingCart>
    abstract val messages: MutableStateFlow<DishQuantityUiState>
    /**
     * Navigation in this contract is expressed as MenuNavigation, not MenuEffect.
     */
    abstract val navigationEvents: Flow<MenuNavigation>
    abstract fun onInfoClicked()
    abstract fun onSubmitClicked()
    abstract fun addDish(dish: Dish)
    abstract fun editDish(dish: Dish)
    abstract fun onCategoryClicked(category: CategoryMenuItem)
    /**
     * Publishes the cart's total dish quantity through messages.
     */
    abstract fun scrollToCategory(totalQuantity: Int)
    /**
     * As a StateFlow, it hands each new collector the current UI state at once.
     */
    abstract val uiState: StateFlow<GroceryItemsMenuUiState>
    abstract fun onUseCodeClicked(errorType: ErrorType)
    abstract fun removeDish(dish: Dish)
    abstract fun setDishList(dishList: List<Dish>)
    abstract fun onAgePermittedClicked()
    abstract fun refreshMenu()
    abstract fun openDish(dish: Dish)
}
