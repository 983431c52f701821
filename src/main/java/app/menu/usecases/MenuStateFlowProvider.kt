package app.menu.usecases

import app.restaurant.api.RestaurantRepository

class MenuStateFlowProvider(private val repository: RestaurantRepository) : JobProvider {
    /**
     * Calls getToggleFlow on every invoke instead of keeping one result.
     */
    override fun invoke() = repository.getToggleFlow()
}
