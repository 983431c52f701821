/*
 * Reacts to order time emissions. It clears orders and reloads the discount only when the order
 * time differs from the one shown in the UI state's order options.
 */
package app.checkout.viewmodel

import features.orderoptions.state.RestaurantOrderTime
import kotlinx.coroutines.flow.FlowCollector

class OrderTimeCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<RestaurantOrderTime> {
    override suspend fun emit(value: RestaurantOrderTime) {
        handleOrderTime(value)
    }

    suspend fun handleOrderTime(orderTime: RestaurantOrderTime) {
        val newOrderTime = orderTime.orderTime
        val currentOrderTime = viewModel.mutableState.value.uiState.orderOptions?.orderTime
        // Equal times, including both being null, are ignored.
        if (newOrderTime == currentOrderTime) return
        viewModel.restaurantRepository.clearOrders()
        // -1 is passed when the emission carries no restaurant.
        viewModel.loadDiscount(orderTime.restaurant?.id ?: -1)
    }
}
