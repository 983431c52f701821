/*
 * Emits an OpenRestaurant event on the view model's shared event flow. The event carries the
 * clicked restaurant, the current route, the first address the address source yields and the
 * optional query.
 */
package app.restaurants.minifeed

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.flow.first
import app.restaurants.minifeed.events.MiniFeedEvent

class OnRestaurantClickedJob(
    private val viewModel: RestaurantListMiniFeedViewModel,
    private val restaurant: Restaurant,
    private val query: String?,
) {
    /**
     * This suspends until the address flow yields a value. It also suspends while collectors of
     * the unbuffered event flow take the event; with no collector, the event is dropped.
     */
    suspend fun run() {
        viewModel.eventFlow.emit(
            MiniFeedEvent.OpenRestaurant(
                restaurant,
                viewModel.selectedRouteProvider(),
                viewModel.addressProvider.invoke().first(),
                query,
            ),
        )
    }
}
