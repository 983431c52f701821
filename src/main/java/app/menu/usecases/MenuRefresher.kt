/*
 * Each invoke calls the repository's toggleFlag and does nothing else.
 */
package app.menu.usecases

import app.restaurant.api.RestaurantRepository

class MenuRefresher(private val repository: RestaurantRepository) : Refreshable {
    override fun invoke() = repository.toggleFlag()
}
