/*
 * Returns the repository's selectedDeliveryRuleFlow each time it is invoked.
 */
package app.menu.usecases

import app.restaurant.api.RestaurantRepository

class AddressFlowProvider(private val repository: RestaurantRepository) : JobFactory {
    override fun invoke() = repository.selectedDeliveryRuleFlow
}
