/*
 * Returns the repository's currentRestaurantFlow property on every invoke, as this ScopeProvider's
 * implementation.
 */
package app.menu.usecases

import app.restaurant.api.RestaurantRepository

class MenuRepositoryFlowProvider(private val repository: RestaurantRepository) : ScopeProvider {
    override fun invoke() = repository.currentRestaurantFlow
}
