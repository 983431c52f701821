/*
 * Handles the show-all click on a carousel. It sends a show-all carousel event, then navigates to
 * the full list for that carousel item.
 */
package restaurantlist

import carouselanalytics.CarouselEvent
import androidx.lifecycle.viewModelScope
import app.restaurantlist.ui.RestaurantNavigation
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.minifeed.analytics.CarouselEventType
import com.alvora.tbapp.features.restaurants.minifeed.analytics.EntryType
import kotlinx.coroutines.launch

class OnShowAllClickedCoroutine(
    private val viewModel: RestaurantListViewModel,
    private val carouselItem: CarouselItem?,
    private val position: Int
) {
    suspend operator fun invoke() {
        with(viewModel) {
            // carouselItem may be null, and then widgetName and position are null too. Here
            // position holds the carousel id, not a row index as in the restaurant-click event.
            // itemPosition and entityIds are null.
            val event = CarouselEvent(
                eventType = CarouselEventType.CLICKED_CAROUSEL_SHOW_ALL,
                cityName = userAddressProvider().cityName,
                widgetName = carouselItem?.name,
                widgetIndex = position,
                position = carouselItem?.carouselId,
                itemPosition = null,
                entityIds = null,
                entry = EntryType.CAROUSEL
            )
            // Sending runs in its own coroutine, so the navigation effect is emitted without
            // waiting for it. A null carouselItem is passed on as is.
            viewModelScope.launch { sendCarouselsEvent(event) }
            emitEffect(RestaurantNavigation.NavigateToShowAll(carouselItem))
        }
    }
}
