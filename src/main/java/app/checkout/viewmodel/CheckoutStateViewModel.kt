package app.checkout.viewmodel

import androidx.lifecycle.ViewModel
import checkout.CheckoutAction
import checkout.CheckoutEvent
import checkout.CheckoutState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base view model of the checkout screen: exposes the screen state, one-off events
 * and an entry point for user actions.
 */
abstract class CheckoutStateViewModel : ViewModel() {
    /**
     * Current screen state; as a StateFlow it always holds a value.
     */
    abstract val state: StateFlow<CheckoutState>
    abstract val effects: Flow<CheckoutEvent>

    /**
     * Single entry point for every user action.
     */
    abstract fun dispatch(action: CheckoutAction)
}
