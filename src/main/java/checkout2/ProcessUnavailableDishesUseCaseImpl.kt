/*
 * Applies a dish list, then a delivery rule, then (only when both restaurant and time are given)
 * the restaurant's order time, and stops at the first failure. A mutex serializes invocations on
 * one instance, so overlapping calls cannot interleave these updates. The whole body runs inside
 * runUseCase.
 */
package checkout2

import app.dish.usecases.DishListOperation
import app.extensions.runUseCase
import app.flowstate.Result2
import app.flowstate.UiResult
import app.flowstate.isLoading
import app.menu.usecases.DeliveryRuleUpdater
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import kotlinx.coroutines.sync.Mutex
import orderoptions.usecases.SetRestaurantOrderTime

internal class ProcessUnavailableDishesUseCaseImpl(
    private val orderApi: DishListOperation,
    private val deliveryApi: DeliveryRuleUpdater,
    private val poolApi: SetRestaurantOrderTime
) : ProcessUnavailableDishesAction {

    /**
     * All calls on this instance share this mutex. Because the lock is released in finally, an
     * early return or an exception still unlocks it.
     */
    private val mutex = Mutex()

    override suspend operator fun invoke(
        dishes: List<Dish>,
        deliveryRule: DeliveryRuleBase,
        restaurant: RestaurantData?,
        time: OrderTime?
    ): UiResult = runUseCase {
        mutex.lock()
        try {
            val dishListResult = orderApi.setDishList(dishes)
            if (dishListResult is Result2.Failed) return@runUseCase UiResult.Failed(dishListResult.cause)
            // With no restaurant, -1 is passed as the id for the delivery-rule update.
            val deliveryUpdateResult = deliveryApi.update(restaurant?.id ?: -1, deliveryRule)
            when (deliveryUpdateResult) {
                is Result2.Success -> {
                    //fall to next
                }
                is Result2.Failed -> return@runUseCase UiResult.Failed(deliveryUpdateResult.cause)
            }
            if (time != null && restaurant != null) {
                val result = poolApi.setOrderTime(restaurant, time)
                // Any non-loading result from setting the time, whether success or failure, is
                // returned as it is. A loading result falls through to UiResult.Loading.
                if (!result.isLoading) return@runUseCase result
            }
            // Reached after every step succeeds, including when time or restaurant is null and the
            // time step is skipped.
            UiResult.Loading
        } finally {
            mutex.unlock()
        }
    }
}
