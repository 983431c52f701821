/*
 * Reads the delivery rule type straight from the repository on every call, keeping no copy.
 */
package app.menu.usecases

import app.restaurant.api.RestaurantRepository
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType

class DeliveryRuleTypeProvider(private val repository: RestaurantRepository) : DeliveryRuleTypeProvider2 {
    override fun invoke(): DeliveryRuleType = repository.getDeliveryRuleType()
}
