package app.shoppingcart.compose

import app.order.ui.OrderViewModel
import shoppingcart.events.CartEvent

import com.alvora.tbapp.features.dish.models.Dish

/** Reports a quantity update of the dish to the view model */
internal class DishDetailsHandler(
    private val viewModel: OrderViewModel
) : (Dish) -> Unit {
    override fun invoke(dish: Dish) {
        // No restaurant id is sent, unlike the click and removal events.
        viewModel.handleEvent(CartEvent.UpdateDishQuantity(dish))
    }
}
