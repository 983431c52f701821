package app.order.ui

import androidx.lifecycle.ViewModel
import shoppingcart.events.CartEvent
import ordersummary.OrderUiState
import streams.Command
import streams.Flow
import streams.MutableStateFlow
import streams.Navigator
import streams.StateStream

/**
 * Subclasses supply every state stream, command and the navigator, so screens can be written
 * against this abstract type alone.
 */
abstract class OrderViewModel : ViewModel() {

    abstract val cartCount: Int
    abstract val uiState: StateStream<OrderUiState>
    abstract val isLoading: Boolean
    abstract val totalPrice: Command
    abstract val deliveryFee: Command
    abstract val discount: Command
    abstract val navigator: Navigator
    abstract val isVisible: StateStream<Boolean>
    abstract val events: Flow<Boolean>
    abstract val resources: MutableStateFlow

    abstract fun handleEvent(event: CartEvent)
}
