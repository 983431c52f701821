package app.menu.usecases

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase

interface RestaurantUpdater {
    /**
     * Returns the rule it selected, or null when none applies.
     */
    suspend fun update(restaurantId: String?, dishToAdd: RestaurantData): DeliveryRuleBase?
}
