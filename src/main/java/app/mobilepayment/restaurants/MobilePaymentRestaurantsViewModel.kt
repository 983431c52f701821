/*
 * Loads restaurants near the device for mobile payment and tracks the user's money cards and
 * selections. initialize starts two concurrent coroutines: one checks location permission, gets a
 * location fix and fetches restaurants, and the other keeps myCards current from the money-cards
 * use case. Every fetch outcome goes into a single MobilePaymentState flow, with isLoading,
 * isBlocking and an empty-state type describing the failures. One-off signals (restaurant
 * selected, refresh) go through a shared flow, and a separate Boolean flow carries whether
 * checkout is enabled.
 */
package app.mobilepayment.restaurants

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.analytics.trackers.EventParam
import com.alvora.tbapp.analytics.trackers.EventType
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import com.alvora.tbapp.features.mobilepayment.restaurants.compose.CashierEmptyStateType
import datetime.DeliveryDateTime
import app.mobilepayment.events.MobilePaymentEvent as MobilePaymentRestaurantsEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.location.helper.LocationHelper
import app.db.useraddress.LocationModule
import app.logging2.Logger2
import moneycards.MoneyCardsUseCase
import app.location.usecase.BooleanSuspendAction
import location.search.LocationAvailableFlows
import app.lifecycle.CrashReporter
import app.nearby.NearbyRestaurantsRepository
import app.mobilepayment.state.MobilePaymentState
import tracking.RestaurantAnalyticsTracker

class MobilePaymentRestaurantsViewModel(
    private val locationProvider: LocationModule,
    private val restaurantsRepository: NearbyRestaurantsRepository,
    private val locationPermissionUseCase: LocationAvailableFlows,
    private val analyticsTracker: RestaurantAnalyticsTracker,
    private val moneyCardsUseCase: MoneyCardsUseCase,
    private val navigator: BooleanSuspendAction
) : PaymentMethodsViewModelBase() {

    /**
     * With no replay or extra buffer, an event emitted while nobody collects is lost, and emit
     * suspends until current collectors have taken it.
     */
    private val _events = MutableSharedFlow<MobilePaymentRestaurantsEvent>()
    override fun getEvents(): SharedFlow<MobilePaymentRestaurantsEvent> = _events

    private val _cardsState = MutableStateFlow(false)
    override fun getCardsState(): StateFlow<Boolean> = _cardsState

    private val _state = MutableStateFlow(MobilePaymentState())
    override fun getState(): StateFlow<MobilePaymentState> = _state

    /**
     * Written only by the collector started in initialize and read by each fetch; a fetch that
     * runs before the first card emission sees an empty list.
     */
    private var myCards = emptyList<MobilePaymentMoneyCard>()

    override fun initialize(locationHelper: LocationHelper) {
        // The two launches run concurrently with no ordering between them, so the fetch can finish
        // before or after the first card list arrives.
        viewModelScope.launch {
            fetchRestaurantsAndMoneyCards(locationHelper)
        }
        viewModelScope.launch {
            moneyCardsUseCase()
                .collect { cardList ->
                    myCards = cardList
                }
        }
    }

    override fun onAllowLocationPermissionClicked(locationHelper: LocationHelper) {
        viewModelScope.launch {
            locationPermissionUseCase.createFlow(locationHelper)
                .collect { allowPermissions ->
                    if (allowPermissions == true) {
                        // The fetch runs in its own coroutine so this collector keeps receiving
                        // permission updates; a false or null value enables checkout instead.
                        viewModelScope.launch {
                            fetchRestaurantsAndMoneyCards(locationHelper)
                        }
                    } else {
                        setCheckoutEnabled(true)
                    }
                }
        }
    }

    private suspend fun fetchRestaurantsAndMoneyCards(locationHelper: LocationHelper) {
        try {
            _state.update { it.copy(isLoading = true) }
            // Both checks must pass; a flow that completes without emitting counts as denied
            // through the false fallback.
            val permissionGranted =
                locationHelper.hasLocationPermissions() &&
                    (locationPermissionUseCase.createFlow(locationHelper).firstOrNull() ?: false)
            if (!permissionGranted) {
                _state.update {
                    val cards = myCards
                    // With no cards the blocking state asks for the no-active-card variant,
                    // otherwise the plain location one.
                    val emptyState =
                        if (cards.isEmpty()) CashierEmptyStateType.LOCATION_NO_ACTIVE_CARD
                        else CashierEmptyStateType.LOCATION
                    it.copy(cards = cards, isLoading = false, isBlocking = true, requestedState = emptyState)
                }
                return
            }
            var location: Location? = locationProvider
                .getLocationFlow(true)
                .firstOrNull()
            // Retry a couple of times while no location is available yet
            var counter = 0
            // One initial read plus at most two retries, each followed by a 500 ms delay; e.g.
            // three null reads end with counter 2 after 1000 ms of waiting.
            while (location == null && counter < 2) {
                location = locationProvider.getLocationFlow(true).firstOrNull()
                delay(500)
                counter++
            }
            // Missing location is treated the same as denied permission, including the same
            // card-dependent empty state.
            if (location == null) {
                _state.update {
                    val cards = myCards
                    val emptyState =
                        if (cards.isEmpty()) CashierEmptyStateType.LOCATION_NO_ACTIVE_CARD
                        else CashierEmptyStateType.LOCATION
                    it.copy(cards = cards, isLoading = false, isBlocking = true, requestedState = emptyState)
                }
                return
            }
            val latitude = location.latitude
            val longitude = location.longitude
            val latLng = LatLng(latitude, longitude)
            Logger2.logDebug("after location accessibility")

            // Coordinates are sent as a "lat, lng" string, e.g. "52.1, 4.3", alongside a time
            // string that DeliveryDateTime formats as HH:mm:ss.
            val gpsCoordinates = "${latLng.latitude}, ${latLng.longitude}"
            val mobilePaymentDuration = DeliveryDateTime().format("HH:mm:ss")
            CrashReporter.trackEvent(
                EventType.GET_MOBILE_PAYMENT_ENABLED_RESTAURANTS,
                EventParam.GPS_COORDINATES to gpsCoordinates,
                EventParam.MOBILE_PAYMENT_DURATION to mobilePaymentDuration
            )
            val restaurants = restaurantsRepository.getRestaurants(latLng.latitude, latLng.longitude)
            // Success clears isBlocking but does not reset requestedState, so a previous
            // empty-state value stays in the state.
            _state.update { it.copy(restaurants = restaurants, cards = myCards, isLoading = false, isBlocking = false) }
        } catch (e: ErrorResponse) {
            CrashReporter.logError(null, e)
            _state.update { it.copy(cards = myCards, isLoading = false, isBlocking = true, requestedState = CashierEmptyStateType.NO_RESULTS) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReporter.logError(null, e)
            _state.update { it.copy(cards = myCards, isLoading = false, isBlocking = true, requestedState = CashierEmptyStateType.NO_RESULTS) }
        }
    }

    override fun selectRestaurant(mobilePaymentRestaurant: MobilePaymentBFFRestaurant) {
        val id = mobilePaymentRestaurant.id
        // Tracking runs synchronously; the selection event is emitted later in a coroutine.
        analyticsTracker.trackRestaurantSelected(id)
        val event = MobilePaymentRestaurantsEvent.RestaurantSelected(mobilePaymentRestaurant)
        viewModelScope.launch {
            emitEvent(event)
        }
    }

    override fun refresh() {
        val event = MobilePaymentRestaurantsEvent.Refresh
        viewModelScope.launch {
            emitEvent(event)
        }
    }

    override fun confirmSelection() {
        analyticsTracker.trackConfirmSelection()
    }

    override fun setCheckoutEnabled(enabled: Boolean) {
        // The previous value is ignored; the flow simply takes the new flag.
        _cardsState.update { enabled }
    }

    override fun setMoneyCardSelected(moneyCardId: String, selected: Boolean) {
        if (selected) {
            analyticsTracker.trackMoneyCardSelected()
        }
        // Only cards already copied into state by a fetch can change; each card whose id matches
        // gets the flag, others keep theirs, so several cards can be selected at once.
        _state.update { state ->
            val newCards = state.cards.map { card ->
                if (card.moneyCardId == moneyCardId) {
                    card.copy(isSelected = selected)
                } else {
                    card
                }
            }
            state.copy(cards = newCards)
        }
    }

    /**
     * Suspends until all current collectors of _events have received the event.
     */
    private suspend fun emitEvent(event: MobilePaymentRestaurantsEvent) {
        _events.emit(event)
    }
}
