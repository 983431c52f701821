package app.groceries.menu

import androidx.lifecycle.ViewModel

import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart

import lf0.f_2
import lf0.o1_2
import lf0.p1_2
import app.restaurant.menu.GroceryItemsMenuUiState

/**
 * Contract for the grocery menu screen's view model; being a ViewModel, an implementation lives as
 * long as its ViewModel scope.
 */
abstract class RestaurantMenuActions : ViewModel() {

    abstract val shoppingCart: f_2<ShoppingCart>
    abstract val messages: p1_2
    abstract val navigationEvents: f_2<MenuNavigation>
    abstract fun onBackPressed()
    abstract fun showCart()
    abstract fun addDish(dish: Dish)
    abstract fun editDish(dish: Dish)
    abstract fun selectCategory(categoryMenuItem: CategoryMenuItem)
    /**
     * The index is not checked here; range handling is left to each implementation.
     */
    abstract fun scrollToCategory(index: Int)
    abstract val uiState: o1_2<GroceryItemsMenuUiState>
    abstract fun showError(errorType: ErrorType)
    abstract fun removeDish(dish: Dish)
    abstract fun setDishList(dishes: List<Dish>)
    abstract fun reset()
    abstract fun refreshMenu()
    abstract fun openDish(dish: Dish)
}
