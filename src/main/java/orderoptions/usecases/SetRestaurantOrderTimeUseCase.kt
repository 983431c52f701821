package orderoptions.usecases

import app.extensions.toCompletable
import app.flowstate.UiResult
import coroutines.CoroutineDispatchers
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import orderoptions.repository.OrderTimeRepository
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import kotlinx.coroutines.withContext

/**
 * Default implementation of [SetRestaurantOrderTime].
 *
 * Persists order-time changes through [OrderTimeRepository] so the selected
 * mode and optional scheduled `orderTime` remain aligned with the active
 * restaurant state.
 *
 * @param repository Source of truth for the active ordering session.
 * @param dispatcherProvider Dispatcher provider used for state mutation work.
 */
class SetRestaurantOrderTimeUseCase(
    private val repository: OrderTimeRepository,
    private val dispatcherProvider: CoroutineDispatchers,
) : SetRestaurantOrderTime {

    /**
     * Stores the provided order-time state on the configured background dispatcher.
     *
     * @param restaurantData Restaurant that should own the updated state.
     * @param orderTime Selected order time or `null` to revert to unscheduled state.
     *
     * @return A [UiResult] describing the update outcome.
     */
    override suspend fun setOrderTime(restaurantData: RestaurantData?, orderTime: OrderTime?): UiResult {
        return toCompletable {
            // withContext suspends the caller until the io write returns, so a caller's next step,
            // such as the re-entry in ChangeRestaurantRouteUseCase, runs after the value is
            // stored.
            withContext(dispatcherProvider.io) {
                // apply the new state to the repository.
                repository.setRestaurantOrderTime(restaurantData = restaurantData, orderTime = orderTime)
            }

            // Loading is returned only after the write has completed, the same value the block in
            // ChangeRestaurantRouteUseCase ends with.
            UiResult.Loading
        }
    }
}
