package orderoptions.usecases

import app.extensions.runResult as suspendResultOf
import app.flowstate.Result2
import app.restaurant.menu.OrderTypeState
import app.restaurant.menu.toAvailability
import coroutines.CoroutineDispatchers
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import orderoptions.repository.OrderTimeRepository
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import kotlinx.coroutines.withContext

/**
 * Default implementation of [GetOrResetOrderTime].
 *
 * Reuses the currently stored order time when the restaurant identity and
 * selected route are unchanged, otherwise resets the order-time state from the
 * new restaurant context.
 *
 * @param repository Source of truth for the active ordering session.
 * @param dispatcherProvider Dispatcher provider used when the active order-time
 * selection needs to be reset and persisted.
 */
class GetOrResetOrderTimeUseCase(
    private val repository: OrderTimeRepository,
    private val dispatcherProvider: CoroutineDispatchers
) : GetOrResetOrderTime {

    /**
     * Resolves the final order-time state for the provided restaurant.
     *
     * If reset is not forced and the current state already belongs to the same
     * restaurant and route, the method preserves that state. Otherwise it resets
     * the order-time selection and stores it in the repository.
     *
     * @param restaurantData Restaurant whose route and ordering mode should be validated.
     * @param useOpenOrders Whether the order time is reset regardless of the stored state.
     *
     * @return A [Result2] with the resolved [OrderTime] value, or `null` when no order time applies.
     */
    override suspend operator fun invoke(
        restaurantData: RestaurantData?,
        useOpenOrders: Boolean
    ): Result2<OrderTime?> {
        return suspendResultOf {
            val orderTimeState = repository.currentState

            // With safe calls, two nulls compare equal, so a null restaurantData matches a stored
            // null restaurant. Example: stored id 5 on route A and requested id 5 on route A keep
            // the stored time, while route B triggers a reset.
            val orderTime = // existing state is not reused when reset is forced or restaurant or route changed.
                if (useOpenOrders ||
                    orderTimeState.restaurant?.id != restaurantData?.id ||
                    orderTimeState.restaurant?.selectedRoute !=  restaurantData?.selectedRoute) {

                    val orderTimeVal = when {
                        // For a null restaurantData the check is false, so the reset stores a null
                        // order time.
                        restaurantData?.toAvailability() is OrderTypeState.OpenOrders -> OrderTime.Asap
                        else -> null
                    }

                    // state reset
                    withContext(dispatcherProvider.io) {
                        // The write happens even when orderTimeVal is null, so the new restaurant
                        // is always stored. The coroutine suspends until the io write returns.
                        repository.setRestaurantOrderTime(restaurantData = restaurantData, orderTime = orderTimeVal)
                    }
                    // The computed value is returned directly, not read back from the repository.
                    orderTimeVal

                } else {
                    // the current order time is preserved.
                    orderTimeState.orderTime
                }

            Result2.Success(orderTime)
        }
    }
}
