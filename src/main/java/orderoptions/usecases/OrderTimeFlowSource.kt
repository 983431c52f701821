package orderoptions.usecases

import orderoptions.repository.OrderTimeRepository
import features.orderoptions.state.RestaurantOrderTime
import kotlinx.coroutines.flow.Flow

/**
 * Default implementation of [OrderTimeFlow] backed by [OrderTimeRepository].
 *
 * Exposes repository updates as a reactive flow so consumers can react to
 * order-time changes as they occur.
 *
 * @param repository Flow-backed order-time state repository.
 */
class OrderTimeFlowSource(
    private val repository: OrderTimeRepository
) : OrderTimeFlow {

    /**
     * Streams the order-time state from the repository.
     *
     * @return A [Flow] of [RestaurantOrderTime] values.
     */
    override fun invoke(): Flow<RestaurantOrderTime> {
        // The repository flow is returned as is, with no mapping or filtering, so collectors
        // receive exactly what the repository emits.
        return repository.stateFlow
    }
}
