/*
 * For each cart emission, an in-progress ordering state first stores its restaurant in the order
 * state. Then the cart is validated.
 */
package app.checkout.viewmodel

import app.restaurant.menu.OrderingState
import checkout.CheckoutShoppingCart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ResultCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<CheckoutShoppingCart> {
    /**
     * Other ordering states leave the stored restaurant unchanged.
     */
    override suspend fun emit(value: CheckoutShoppingCart) {
        (value.currentRestaurant as? OrderingState.OrderingInProgress)?.let { orderingState ->
            viewModel.orderState.update { it.copy(restaurant = orderingState.restaurant) }
        }
        viewModel.validateOrder(value)
    }
}
