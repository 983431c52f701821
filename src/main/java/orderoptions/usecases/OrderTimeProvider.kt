package orderoptions.usecases

import features.orderoptions.state.RestaurantOrderTime

/**
 * Use case contract for reading the currently active order-time state.
 *
 * Implementations expose the current restaurant, route, and order-time
 * selection without triggering any mutation or reset behavior.
 */
interface OrderTimeProvider {

    /**
     * Returns the current stored order-time state.
     */
    operator fun invoke(): RestaurantOrderTime
}
