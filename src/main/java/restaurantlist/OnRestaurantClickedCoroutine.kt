/*
 * Handles a restaurant tap. It can report a carousel click event, then navigates to the restaurant
 * with the current route, user address and the caller's view tag. The event is sent in a separate
 * coroutine, so navigation does not wait for analytics.
 */
package restaurantlist

import carouselanalytics.CarouselEvent
import androidx.lifecycle.viewModelScope
import app.restaurantlist.ui.RestaurantNavigation
import com.alvora.tbapp.features.restaurants.minifeed.analytics.CarouselEventType
import com.alvora.tbapp.features.restaurants.minifeed.analytics.EntryType
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OnRestaurantClickedCoroutine(
    private val trackEvent: Boolean,
    private val hostViewModel: RestaurantListViewModel,
    private val sourceName: String,
    private val position: Int,
    private val rowIndex: Int,
    private val columnIndex: Int,
    private val restaurant: Restaurant,
    private val sourceTag: String
) {

    suspend operator fun invoke() {
        with(hostViewModel) {
            // When trackEvent is false, no event is built, but navigation still happens. The
            // indices map as follows: position goes to widgetIndex, rowIndex to position, and
            // columnIndex to itemPosition.
            if (trackEvent) {
                val event = CarouselEvent(
                    eventType = CarouselEventType.CLICKED_CAROUSEL,
                    cityName = userAddressProvider().cityName,
                    widgetName = sourceName,
                    widgetIndex = position,
                    position = rowIndex,
                    itemPosition = columnIndex,
                    entityIds = restaurant.id,
                    entry = EntryType.CAROUSEL
                )
                // The launched job belongs to viewModelScope, not to the coroutine running invoke.
                viewModelScope.launch { sendCarouselsEvent(event) }
            }

            // userProvider().first() suspends until the user flow emits, so the effect is emitted
            // only after an address value arrives.
            emitEffect(
                RestaurantNavigation.NavigateToRestaurant(
                    restaurant = restaurant,
                    selectedRoute = routeProvider(),
                    address = userProvider().first(),
                    orderTypeViewTag = sourceTag
                )
            )
        }
    }
}
