/*
 * Validates the cart's dishes against a delivery rule, the restaurant and the order time using the
 * view model's dish validator. It then shows the unavailable-dishes dialog unless the validation
 * result is still loading.
 */
package app.groceries.menu

import app.flowstate.isLoading
import app.menu.usecases.DishValidation
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase

internal suspend fun ProcessUnavailableDishesCoroutine(
    viewModel: RestaurantMenuViewModel,
    dishes: List<Dish>,
    unavailableDishes: List<Dish>,
    dishRequest: DeliveryRuleBase,
    restaurant: RestaurantData,
    orderTime: OrderTime,
    ) {
    val result = viewModel.ruleSelector.dishValidator.validateDishes(
        dishes = dishes,
        dishRequest = dishRequest,
        restaurant = restaurant,
        orderMode = orderTime
    )
    when {
        // Only a loading result skips the dialog; success and failure alike fall through to the
        // dialog.
        result.isLoading -> {
            DishValidation.Valid
        }

        else -> {
            // The dialog takes the caller's unavailable list as passed, not anything derived from
            // the validation result.
            viewModel.emitMenuEffect(
                MenuEffect.ShowShoppingCartDishesUnavailableDialog(
                    shoppingCartDishes = dishes,
                    unAvailableDishes = unavailableDishes
                )
            )
        }
    }
}
