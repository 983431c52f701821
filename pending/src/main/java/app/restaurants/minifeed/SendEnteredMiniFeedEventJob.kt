package app.restaurants.minifeed

import com.alvora.tbapp.features.restaurants.minifeed.analytics.CarouselEventType
import com.alvora.tbapp.features.restaurants.minifeed.analytics.EntryType
import events.MiniFeedPageEnteredEvent
import kotlinx.coroutines.flow.first

class SendEnteredMiniFeedEventJob(
    private val viewModel: RestaurantListMiniFeedViewModel,
    private val query: String,
    private val entryType: EntryType,
) {
    suspend fun run() {
        viewModel.analyticsTracker.onMiniFeedPageEntered(
            MiniFeedPageEnteredEvent(
                eventType = CarouselEventType.ENTERED_MINI_FEED_PAGE,
                cityName = viewModel.addressProvider.invoke().first()?.cityName,
                searchQuery = query,
                shouldEnableFullRouteSelection = null,
                selectedRouteId = null,
                orderSourceCategory = null,
                orderSourceSearchTerm = null,
                entryType = entryType,
            ),
        )
    }
}
