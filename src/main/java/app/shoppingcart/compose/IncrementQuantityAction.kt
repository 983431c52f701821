package app.shoppingcart.compose

import androidx.compose.runtime.MutableState

import app.dish2.DishFlag

import com.alvora.tbapp.features.dish.models.Dish

/**
 * Increments the dish quantity and reports it, unless [dishItem] is flagged.
 *
 * @param dishItem The current dish
 * @param onDishAdded Function for handling the addition of a dish
 * @param dishState Dish state
 */
class IncrementQuantityAction(
    private val dishItem: DishFlag,
    private val onDishAdded: (Dish) -> Unit,
    private val dishState: MutableState<Dish>
) : () -> Unit {
    override fun invoke() {
        // Flagged dishes are neither changed nor reported.
        if (dishItem.flag.not()) {
            // dishState.value itself is not reassigned; the Dish it holds is changed in place, for
            // example from 2 to 3.
            dishState.value.quantity = ++dishState.value.quantity
            onDishAdded(dishState.value)
        }
    }
}
