/*
 * On each call, marks the shared loading flag true and sends CartEvent.DishClicked with the dish's
 * orderIndex and the current restaurant id.
 */
package app.shoppingcart.compose

import app.address.setBooleanState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import app.order.ui.OrderViewModel
import shoppingcart.events.CartEvent

import com.alvora.tbapp.features.dish.models.Dish

/** Sets the loading flag and reports the clicked dish to the view model */
internal class DishQuantityHandler(
    private val viewModel: OrderViewModel,
    private val loadingState: MutableState<Boolean>,
    private val restaurantIdState: MutableIntState
) : (Dish) -> Unit {
    override fun invoke(dish: Dish) {
        // The flag is set before the event is sent and is not cleared here, so it stays true until
        // another writer resets it.
        loadingState.setBooleanState(true)
        viewModel.handleEvent(
            CartEvent.DishClicked(
                dish.orderIndex,
                restaurantIdState.intValue
            )
        )
    }
}
