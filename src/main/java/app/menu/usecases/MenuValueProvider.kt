/*
 * Reads the current ordering state from the repository flow's value at the moment of the call.
 */
package app.menu.usecases

import app.restaurant.api.RestaurantRepository
import app.restaurant.menu.OrderingState

class MenuValueProvider(private val repository: RestaurantRepository) : RestaurantDataProvider {
    override suspend fun invoke(): OrderingState =
        repository.currentRestaurantFlow.value
}
