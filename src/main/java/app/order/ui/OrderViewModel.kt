/*
 * Declares what an order screen view model must supply: cart count, loading state and price
 * values, mostly as flows, with every input taken through handleEvent.
 */
package app.order.ui

import androidx.lifecycle.ViewModel
import shoppingcart.events.CartEvent
import ordersummary.OrderUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import shoppingcart.events.CartEffect

abstract class OrderViewModel : ViewModel() {

    abstract val cartCount: Int
    abstract val uiState: StateFlow<OrderUiState>
    abstract val isLoading: Boolean
    abstract val totalPrice: Flow<Any?>
    abstract val deliveryFee: Flow<Any?>
    abstract val discount: Flow<Any?>
    abstract val navigator: Flow<Boolean>
    abstract val isVisible: StateFlow<Boolean>
    abstract val events: Flow<Boolean>
    abstract val resources: MutableStateFlow<Boolean>

    /**
     * Sole input method declared here; how each CartEvent changes the flows is left to subclasses.
     */
    abstract fun handleEvent(event: CartEvent)
}
