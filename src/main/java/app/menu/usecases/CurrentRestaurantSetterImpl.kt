/*
 * Stores the given ordering state as the repository's current restaurant inside runCompletable,
 * then returns UiResult.Loading from that block.
 */
package app.menu.usecases

import app.restaurant.api.RestaurantRepository
import app.extensions.runCompletable
import app.restaurant.menu.OrderingState
import app.flowstate.UiResult

class CurrentRestaurantSetterImpl(private val repository: RestaurantRepository) : OrderSubmitter {
    override suspend fun submitOrder(value: OrderingState) = runCompletable {
        repository.setCurrentRestaurant(value)
        return@runCompletable UiResult.Loading
    }
}
