/*
 * Loads a restaurant's about data and turns taps into events. onRestaurantAboutCreated should come
 * first: it fetches info by the restaurant's id, merges it with fields from the passed
 * RestaurantData into a RestaurantAboutState published through uiState, and stores the id. The
 * directions and call handlers each report that stored id to analytics, then emit an event on
 * viewModelScope, so taps before a successful load report -1.
 */
package restaurant.about.viewmodel

import androidx.lifecycle.viewModelScope
import app.flowstate.Result2
import app.flowstate.ResultState
import app.flowstate.loadResult
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.features.restaurants.menu.about.models.RestaurantAbout
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.analytics.restaurant.RestaurantAnalyticsSink
import app.restaurant.api.RestaurantRepository
import restaurants.about.OpenTimeOption
import restaurants.about.RestaurantAboutEvent
import restaurants.about.RestaurantAboutState
import analytics3.InfoViewTracker

internal class RestaurantAboutViewModel(
    private val repository: RestaurantRepository,
    private val navigator: InfoViewTracker,
    private val analytics: RestaurantAnalyticsSink,
) : AboutViewModelBase() {

    override val uiState = MutableStateFlow<ResultState<RestaurantAboutState>>(ResultState.Idle)
    override val events: MutableSharedFlow<RestaurantAboutEvent> = MutableSharedFlow()
    /**
     * Stays -1 until a load succeeds. A Failed fetch leaves whatever value it held before.
     */
    private var restaurantId = -1

    override fun onDirectionsRequested(position: LatLng) {
        analytics.trackBannerClicked(restaurantId)
        // MutableSharedFlow() has no replay or buffer, so emit suspends until every current
        // collector takes the event. With no collector at that moment, the event is dropped.
        viewModelScope.launch {
            events.emit(RestaurantAboutEvent.OnNavigateClicked(position))
        }
    }

    override fun onCallRequested(phoneNumber: String) {
        analytics.trackDishViewed(restaurantId)
        viewModelScope.launch {
            events.emit(RestaurantAboutEvent.OnRestaurantPhoneClicked(phoneNumber))
        }
    }

    override fun onRestaurantAboutCreated(restaurant: RestaurantData) {
        viewModelScope.launch {
            uiState.loadResult {
                val result = repository.getRestaurantInfo(restaurant.id)
                // A Failed result is returned with its cause before restaurantId is set, so the
                // stored id stays unchanged.
                if (result is Result2.Failed) {
                    return@loadResult Result2.Failed(result.cause)
                }
                // Every result that is not a Failed is handled as a Success.
                val about = (result as Result2.Success<RestaurantAbout>).data
                // Each route is included only if its open times are non-empty, delivery first. For
                // example, empty delivery times and non-empty pickup times give a one-item list
                // holding PICKUP.
                val openTimesItems = listOfNotNull(
                    takeIf { restaurant.deliveryOpenTimes.isNotEmpty() }?.run {
                        OpenTimeOption(SelectedRoute.DELIVERY, restaurant.deliveryOpenTimes)
                    },
                    takeIf { restaurant.pickupOpenTimes.isNotEmpty() }?.run {
                        OpenTimeOption(SelectedRoute.PICKUP, restaurant.pickupOpenTimes)
                    },
                )

                // Set only on the success path and only after the fetch returns, so taps during a
                // load still report the earlier id.
                restaurantId = restaurant.id
                Result2.Success(
                    RestaurantAboutState(
                        restaurantName = restaurant.name,
                        latLng = LatLng(restaurant.addressLat, restaurant.addressLong),
                        phoneNumber = restaurant.phoneNumber,
                        address = restaurant.address,
                        profileImageUrl = about.profileImageUrl,
                        aboutText = about.aboutText,
                        distanceFromUser = restaurant.distanceFromUser,
                        features = about.features,
                        restaurantKoshernessLevel = about.restaurantKoshernessLevel,
                        openTimes = ArrayList(openTimesItems),
                    )
                )
            }
            // Called after loadResult returns, on the Failed path as well as the Success path.
            navigator.track()
        }
    }
}
