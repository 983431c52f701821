/*
 * Declares a suspending operation that takes a dish list, a delivery rule, and an optional
 * restaurant and order time, and reports the outcome to the screen as a UiResult.
 */
package checkout2

import app.flowstate.UiResult
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase

interface ProcessUnavailableDishesAction {

    suspend operator fun invoke(
        dishes: List<Dish>,
        deliveryRule: DeliveryRuleBase,
        restaurant: RestaurantData?,
        time: OrderTime?
    ): UiResult
}
