/*
 * Validates the unavailable cart dishes against the delivery rule, restaurant and order time. A
 * loading result marks dish availability as valid in the order state; any other result emits a
 * navigation event for the unavailable-dishes dialog. The callback then gets that same loading
 * flag.
 */
package app.checkout.viewmodel

import app.flowstate.isLoading
import app.menu.usecases.DishValidation
import checkout.CheckoutEffect
import checkout.CheckoutEvent
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import kotlinx.coroutines.flow.update

class ProcessUnavailableDishesAction(
    private val viewModel: CheckoutViewModel,
    private val unavailableDishes: List<Dish>,
    private val dishes: List<Dish>,
    private val request: DeliveryRuleBase,
    private val restaurant: RestaurantData?,
    private val orderTime: OrderTime?,
    private val callback: (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        val result =
            viewModel.dishHandler.processUnavailableDishes.validateUnavailableDishes(
                unavailableDishes = unavailableDishes,
                request = request,
                restaurant = restaurant,
                orderTime = orderTime,
            )
        // Only this branch changes the order state; the other branch leaves the validation field
        // as it was.
        if (result.isLoading) {
            viewModel.orderState.update { it.copy(currentDishesAvailabilityValidation = DishValidation.Valid) }
        } else {
            // The dialog receives both the unavailable dishes and the whole cart list so it can
            // show them side by side.
            viewModel.inputEvents.emit(
                CheckoutEvent.Navigation(
                    CheckoutEffect.ShowShoppingCartDishesUnavailableDialog(
                        unavailableDishes = unavailableDishes,
                        shoppingCartDishes = dishes,
                    ),
                ),
            )
        }
        // This runs after the state update or the event emission, so the caller sees the outcome
        // already applied.
        callback(result.isLoading)
    }
}
