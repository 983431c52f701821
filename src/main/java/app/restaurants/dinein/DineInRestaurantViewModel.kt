/*
 * Drives the dine-in restaurant screen by loading restaurant data and opening times into flows and
 * combining them into one UI state. Click handlers read that state, record an analytics call and
 * publish one-time events. loadRestaurant must run first, because until the data flow holds a
 * restaurant, the handlers fall back to id -1, an empty phone number or a null payload. State
 * lives in four MutableStateFlows, and events go through a SharedFlow that has no replay.
 */
package app.restaurants.dinein

import advertising.AdvertisingIdCollector
import androidx.lifecycle.viewModelScope
import app.analytics.restaurant.RestaurantAnalyticsSink
import app.flowstate.Result2
import app.flowstate.UiResult
import app.flowstate.isLoading
import app.menu.usecases.RouteSelector
import com.alvora.tbapp.features.restaurants.menu.about.models.RestaurantAbout
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import location.search.UserAddressSource
import app.restaurant.api.RestaurantRepository
import restaurant.events.DineInRestaurantUiState
import restaurant.events.RestaurantEvent
import route.usecases.RouteSupplier
import route.usecases.SetOrderRouteAction

/**
 * Manages data loading, UI state, and user interaction events
 * for the dine-in restaurant screen.
 */
class DineInRestaurantViewModel(
    private val restaurantMenuService: RouteSelector,
    private val restaurantOpeningTimesService: RestaurantRepository,
    private val userLocationService: UserAddressSource,
    private val orderRouteService: SetOrderRouteAction,
    private val galnoRaService: AdvertisingIdCollector,
    private val currentRouteService: RouteSupplier,
    private val analyticsService: RestaurantAnalyticsSink
) : DineInViewModelBase() {

    /**
     * Stays null until a successful selectRoute call, and every click handler reads the restaurant
     * id from here through uiState.
     */
    private val restaurantDataFlow = MutableStateFlow<RestaurantData?>(null)
    private val openingTimesFlow = MutableStateFlow<RestaurantAbout?>(null)
    /**
     * Despite its name, this value feeds showShimmer. It starts true, so the shimmer shows until
     * the first load finishes.
     */
    private val isDeliveryEnabledFlow = MutableStateFlow(true)
    /**
     * Feeds showError. It becomes true only when selectRoute returns something other than
     * Result2.Success.
     */
    private val isPickupEnabledFlow = MutableStateFlow(false)
    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is dropped, not
     * queued.
     */
    private val eventsFlow = MutableSharedFlow<RestaurantEvent>()

    /**
     * Rebuilds the state whenever any of the four flows changes. WhileSubscribed(5000) keeps the
     * upstream alive for 5 s after the last collector leaves, and uiState.value still holds the
     * last combined value for the click handlers.
     */
    private val uiState: StateFlow<DineInRestaurantUiState> = combine(
        restaurantDataFlow,
        openingTimesFlow,
        isDeliveryEnabledFlow,
        isPickupEnabledFlow
    ) { restaurant, openingTimes, isDelivery, isPickup ->
        DineInRestaurantUiState(
            restaurantData = restaurant,
            restaurantAbout = openingTimes,
            showShimmer = isDelivery,
            showError = isPickup
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DineInRestaurantUiState())

    override fun getEvents(): SharedFlow<RestaurantEvent> = eventsFlow

    override fun getUiState(): StateFlow<DineInRestaurantUiState> = uiState

    /**
     * Fetches restaurant details and opening times for the given restaurant.
     */
    override fun loadRestaurant(restaurantId: Int, sourceScreenName: String) {
        // Shows the shimmer again on every reload before either request starts.
        isDeliveryEnabledFlow.value = true
        viewModelScope.launch {
            // The route request and the opening-times request run as sibling coroutines, so they
            // finish in any order and write to separate flows.
            launch {
                val result = restaurantMenuService.selectRoute(
                    restaurantId = restaurantId,
                    route = SelectedRoute.SITTING
                )

                // On success, the data is stored, and both the shimmer and error flags are cleared
                // together.
                if (result is Result2.Success) {
                    val data = result.data
                    restaurantDataFlow.value = data
                    isDeliveryEnabledFlow.value = false
                    isPickupEnabledFlow.value = false

                    // Analytics runs in its own viewModelScope coroutine, not as a child of the
                    // load. A null payload clears the shimmer but sends no event, and a missing
                    // rank is reported as 0f.
                    data?.let { restaurant ->
                        viewModelScope.launch {
                            analyticsService.sendDineInMenuViewEvent(
                                restaurantId = restaurant.id,
                                restaurantCity = restaurant.cityName,
                                couponDiscount = restaurant.discountsInfo.joinToString(",") { it.id },
                                rating = restaurant.rank?.totalRank?.toFloat() ?: 0f,
                                reviewCount = restaurant.getReviews().reviewCount.toInt(),
                                referral = sourceScreenName
                            )
                        }
                    }
                } else {
                    // On failure, any restaurant data loaded earlier is kept, and only the error
                    // flag is raised.
                    isDeliveryEnabledFlow.value = false
                    isPickupEnabledFlow.value = true
                }
            }

            launch {
                val result = restaurantOpeningTimesService.getRestaurantInfo(
                    restaurantId = restaurantId
                )
                // On a non-success result, the opening times stay at their previous value, which
                // may be null, and no error is shown.
                if (result is Result2.Success) {
                    openingTimesFlow.value = result.data
                }
            }
        }
    }

    override fun getSelectedRouteName(): String {
        return currentRouteService().name
    }

    override fun onBackClicked() {
        analyticsService.trackCheckoutCompleted()
    }

    override fun onSupportClicked() {
        analyticsService.trackCartOpened()
    }

    /**
     * Launches cashier code flow. Emits Empty event once the service call completes.
     */
    override fun onGalnoRaClicked() {
        // Uses -1 as the id when no restaurant has loaded yet.
        val restaurantId = uiState.value.restaurantData?.id ?: -1
        analyticsService.trackItemRemoved(restaurantId)
        viewModelScope.launch {
            galnoRaService.collect()
            // The event is emitted only after collect() returns, and only if it returns normally.
            emitViewEvent(RestaurantEvent.Empty)
        }
    }

    override fun onCallRestaurantClicked() {
        val restaurantId = uiState.value.restaurantData?.id ?: -1
        analyticsService.trackDishViewed(restaurantId)
        // Sends an empty string when there is no restaurant or no phone number.
        emitViewEvent(RestaurantEvent.OnRestaurantPhoneClicked(uiState.value.restaurantData?.phoneNumber.orEmpty()))
    }

    override fun onItemClicked(itemsCount: Int) {
        analyticsService.trackMenuScrolled(itemsCount)
    }

    override fun onMapClicked(lat: Double?, lng: Double?) {
        val restaurantId = uiState.value.restaurantData?.id ?: -1
        analyticsService.trackBannerClicked(restaurantId)
        emitViewEvent(RestaurantEvent.OnNavigateClicked(lat, lng))
    }

    /**
     * Selects delivery or pickup route and forwards the request to the UI layer.
     */
    override fun onOrderFromRestaurantClicked(
        canDeliver: Boolean,
        canPickup: Boolean
    ) {
        val restaurantId = uiState.value.restaurantData?.id ?: -1
        analyticsService.trackFilterApplied(restaurantId)
        viewModelScope.launch {
            // canDeliver takes priority. For example, (true, true) gives DELIVERY, (false, true)
            // gives PICKUP and (false, false) also falls back to DELIVERY.
            val route = when {
                canDeliver -> SelectedRoute.DELIVERY
                canPickup -> SelectedRoute.PICKUP
                else -> SelectedRoute.DELIVERY
            }
            val result = orderRouteService.run(route)
            // Continues only when the result is a UiResult whose isLoading is true. Any other
            // result, including a non-UiResult, ends the coroutine without an event.
            if ((result as? UiResult)?.isLoading != true) return@launch

            // No event is emitted if the restaurant data is null when the route call returns.
            uiState.value.restaurantData
                ?.let { restaurant ->
                    emitViewEvent(
                        RestaurantEvent.OnOrderFromRestaurantClicked(
                            restaurantData = restaurant,
                            userAddress = userLocationService(),
                            isDeliveryRuleActive = canDeliver,
                            isPickupRuleActive = canPickup
                        )
                    )
                }
        }
    }

    /**
     * Sends restaurant details to the UI layer for the share action.
     */
    override fun onRestaurantDetailsClicked() {
        val restaurantId = uiState.value.restaurantData?.id ?: -1
        analyticsService.trackTabSwitched(restaurantId)
        // The payload is nullable and is sent even when no restaurant has loaded.
        emitViewEvent(RestaurantEvent.OnShareRestaurantClicked(uiState.value.restaurantData))
    }

    /**
     * Emits a one-time event to the SharedFlow.
     */
    fun emitViewEvent(event: RestaurantEvent) {
        // Launching keeps callers non-blocking, but events emitted in quick succession are not
        // guaranteed to arrive in call order.
        viewModelScope.launch {
            eventsFlow.emit(event)
        }
    }
}
