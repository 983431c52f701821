package orderoptions.usecases

import orderoptions.repository.OrderTimeRepository
import features.orderoptions.state.RestaurantOrderTime

/**
 * Default implementation of [OrderTimeProvider] backed by [OrderTimeRepository].
 *
 * Returns the current order-time state held by the repository.
 *
 * @param repository Source of truth for the active ordering session.
 */
class OrderTimeSource(
    private val repository: OrderTimeRepository
) : OrderTimeProvider {

    /**
     * Reads the current order-time state from the repository.
     *
     * @return The currently stored [RestaurantOrderTime] value.
     */
    override fun invoke(): RestaurantOrderTime {
        // This is a single read of the current value. Callers see later changes only by calling
        // again or by collecting OrderTimeFlow.
        return repository.stateFlow.value
    }
}
