package app.restaurants.minifeed

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.flow.first
import state.Event

class OnRestaurantClickedJob(
    private val viewModel: RestaurantListMiniFeedViewModel,
    private val restaurant: Restaurant,
    private val query: String,
) {
    suspend fun run() {
        viewModel.eventFlow.emit(
            Event.RestaurantClickedEvent(
                restaurant,
                viewModel.selectedRouteProvider(),
                viewModel.addressProvider.invoke().first(),
                query,
            ),
        )
    }
}
