package app.menu.usecases

import app.restaurant.menu.OrderingState
import kotlinx.coroutines.flow.StateFlow

/**
 * A fun interface, so a lambda can supply the StateFlow.
 */
fun interface ScopeProvider {
    operator fun invoke(): StateFlow<OrderingState>
}
