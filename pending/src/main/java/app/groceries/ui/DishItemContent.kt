/*
 * Composes one dish row through GroceryListItem, giving it the current cart, the dish and its
 * index, listState and two callbacks built on cartViewModel. Both callbacks are remembered and
 * rebuilt only when cartViewModel is a different instance.
 */
package app.groceries.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import app.callbacks.RestaurantMenuActionCallback
import app.menu.category.GroceryListItem
import app.groceries.menu.RestaurantMenuActions

class DishItemContent(
    private val index: Int,
    private val dish: Dish,
    private val listState: j0.u0_2,
    private val cartViewModel: RestaurantMenuActions,
    private val cartState: MutableState<ShoppingCart>,
) : (j0.s_2, Composer, Int) -> Unit {
    override fun invoke(itemScope: j0.s_2, composer: Composer, changed: Int) {
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            // Reading cartState.value during composition makes this row recompose whenever the
            // cart state changes.
            val cart = cartState.value
            val actions = cartViewModel
            val openDishChanged = composer.changedInstance(actions)
            // Remembered values are matched by position, so the open-dish slot must always be read
            // before the dish-action slot.
            var openDish = composer.rememberedValue()
            if (openDishChanged || openDish === Composer.Empty) {
                openDish = OpenDishHandler(actions)
                composer.updateRememberedValue(openDish)
            }
            // changedInstance is called again on the same actions because each call records its
            // own slot.
            val dishActionChanged = composer.changedInstance(actions)
            var dishAction = composer.rememberedValue()
            if (dishActionChanged || dishAction === Composer.Empty) {
                dishAction = RestaurantMenuActionCallback(actions, 2)
                composer.updateRememberedValue(dishAction)
            }
            GroceryListItem(
                x1.j_2.a_2,
                index,
                cart,
                dish,
                listState,
                openDish as (Dish) -> Unit,
                dishAction as (Any?, Any?) -> Unit,
                composer,
                6,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
