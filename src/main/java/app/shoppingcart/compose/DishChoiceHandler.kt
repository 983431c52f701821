/*
 * Sends the dish to the view model as CartEvent.RemoveDishClicked, tagged with the restaurant id
 * read from restaurantIdState at call time.
 */
package app.shoppingcart.compose

import androidx.compose.runtime.MutableIntState

import app.order.ui.OrderViewModel
import shoppingcart.events.CartEvent

import com.alvora.tbapp.features.dish.models.Dish

/** Reports the removal of a dish to the view model */
internal class DishChoiceHandler(
    private val viewModel: OrderViewModel,
    private val restaurantIdState: MutableIntState
) : (Dish) -> Unit {
    override fun invoke(dish: Dish) {
        viewModel.handleEvent(
            CartEvent.RemoveDishClicked(
                dish = dish,
                restaurantId = restaurantIdState.intValue
            )
        )
    }
}
