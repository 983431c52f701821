package orderoptions.usecases

import app.flowstate.UiResult

/**
 * Use case contract for restoring the previously stored order-time state.
 *
 * Implementations roll back an order-time change and republish the previous
 * restaurant context.
 */
interface RevertRestaurantOrderTime {

    /**
     * Reverts the currently active order-time state to its previous value.
     *
     * @return A [UiResult] indicating whether the revert completed.
     */
    suspend fun revertOrderTime(): UiResult
}
