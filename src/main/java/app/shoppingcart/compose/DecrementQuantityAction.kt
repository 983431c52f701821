package app.shoppingcart.compose

import androidx.compose.runtime.MutableState

import com.alvora.tbapp.features.dish.models.Dish

/**
 * Decrements the dish quantity, then reports a removal when it reaches zero
 * or a quantity change otherwise.
 *
 * @param dishState Dish state
 * @param onDishRemoved Function for handling the removal of a dish
 * @param onQuantityChanged Function for handling the dish quantity change
 */
internal class DecrementQuantityAction(
    private val dishState: MutableState<Dish>,
    private val onDishRemoved: (Dish) -> Unit,
    private val onQuantityChanged: (Dish) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The quantity drops before the check: 1 becomes 0 and is reported as a removal, 3 becomes
        // 2 and is reported as a change. From 0 it becomes -1 and is reported as a change.
        dishState.value.quantity = --dishState.value.quantity
        if (dishState.value.quantity == 0) {
            onDishRemoved(dishState.value)
        } else {
            onQuantityChanged(dishState.value)
        }
    }
}
