package orderoptions.usecases

import features.orderoptions.state.RestaurantOrderTime
import kotlinx.coroutines.flow.Flow

/**
 * Use case contract for observing the current restaurant order-time state.
 *
 * Implementations expose the state so presentation models can react to ASAP
 * and scheduled ordering changes without reaching into repository internals.
 */
interface OrderTimeFlow {

    /**
     * Observes the active restaurant order-time state.
     */
    operator fun invoke(): Flow<RestaurantOrderTime>
}
