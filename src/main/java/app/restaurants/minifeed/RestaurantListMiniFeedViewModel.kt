/*
 * Holds the mini feed's state and events. A caller-written restaurant list is combined with the
 * selected address and the order history into a UI state, and one-shot events go out through a
 * shared flow. Helper job classes take this view model and read its public providers and flows,
 * and sendEnteredMiniFeedEvent hands work to one of them.
 */
package app.restaurants.minifeed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import app.orderhistory.OrderHistoryFlowSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import location.search.SearchStateSource
import route.usecases.CurrentRouteSupplier
import app.deeplink.routing.MiniFeedLinkHandler
import app.restaurant.api.RestaurantSorter
import restaurants.list.analytics.RestaurantListAnalytics
import app.menu.usecases.ValueMatcher
import app.restaurants.minifeed.events.MiniFeedEvent
import com.alvora.tbapp.features.restaurants.minifeed.analytics.EntryType
import kotlinx.coroutines.Job

class RestaurantListMiniFeedViewModel(
    orderHistorySource: OrderHistoryFlowSource,
    val restaurantsProvider: MiniFeedRestaurantsProvider,
    val addressProvider: SearchStateSource,
    val selectedRouteProvider: CurrentRouteSupplier,
    val userProvider: MiniFeedLinkHandler,
    val restaurantItemMapper: MiniFeedItemMapper,
    val analyticsTracker: RestaurantListAnalytics,
    val feedSource: ValueMatcher,
) : ViewModel() {

    /**
     * Callers write this list, and uiState below recomputes whenever this list, the address or the
     * order history emits.
     */
    val uiStateFlow: MutableStateFlow<List<Restaurant>> = MutableStateFlow(emptyList())
    /**
     * combine emits only once all three sources have emitted at least once; until then stateIn
     * holds the default MiniFeedUiState. WhileSubscribed() stops the upstream as soon as the last
     * subscriber leaves and restarts it on resubscribe. A null address gives an empty label, and a
     * null user counts as not a company user.
     */
    val uiState: StateFlow<MiniFeedUiState> = combine(
        uiStateFlow,
        addressProvider.invoke(),
        orderHistorySource.invoke(),
    ) { items, address, user ->
        MiniFeedUiState(
            addressLabel = address?.addressDisplayName.orEmpty(),
            items = items,
            isCompanyUser = user != null && user.isCompanyUser,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), MiniFeedUiState())

    /**
     * This flow has no replay and no buffer, so emit waits for current collectors to take each
     * event, and an event sent with no collector is lost.
     */
    val eventFlow = MutableSharedFlow<MiniFeedEvent>()
    /**
     * Collectors use this read-only view, while events are still emitted through eventFlow.
     */
    val eventChannel: SharedFlow<MiniFeedEvent> = eventFlow
    val restaurantItems get() = uiStateFlow
    var eventJob: Job = Job()

    /**
     * A null title is sent as an empty name.
     */
    suspend fun sendEnteredMiniFeedEvent(title: String?, entryType: EntryType) =
        SendEnteredMiniFeedEventJob(this, title.orEmpty(), entryType).run()
}
