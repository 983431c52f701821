package orderoptions.usecases

import app.extensions.toCompletable
import app.flowstate.UiResult
import orderoptions.repository.OrderTimeRepository

/**
 * Default implementation of [RevertRestaurantOrderTime].
 *
 * Reapplies the previous order-time state so the repository state matches
 * that value again.
 *
 * @param repository Source of truth for the active ordering session.
 */
class RevertRestaurantOrderTimeUseCase(
    private val repository: OrderTimeRepository,
) : RevertRestaurantOrderTime {

    /**
     * Re-applies the previous order-time state through the repository.
     *
     * @return A [UiResult] describing the revert operation.
     */
    override suspend fun revertOrderTime(): UiResult {
        return toCompletable {
            // getPreviousState is read twice, so the restaurant and the order time come from two
            // separate reads. Both reads finish before the write stores them as the current state.
            repository.setRestaurantOrderTime(
                repository.previousState.restaurant,
                repository.previousState.orderTime
            )
        }
    }
}
