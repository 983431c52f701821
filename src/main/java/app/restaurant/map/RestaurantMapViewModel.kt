package app.restaurant.map

import androidx.lifecycle.viewModelScope
import app.db.useraddress.LocationModule
import app.location.helper.LocationHelper
import app.location.usecases.AddressSelector
import app.menu.usecases.ValueMatcher
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import location.search.LocationAvailableFlows
import location.search.LocationFlowSource
import user.UserRepository2

/**
 * The restaurants map's view model (built by NextDefinition): the place the camera goes to (the
 * device's location, or a place the user moved it to) and the loading flag while the location is
 * looked up.
 */
class RestaurantMapViewModel(
    private val locationAvailable: LocationAvailableFlows,
    private val locationSource: LocationFlowSource,
    private val featureFlags: ValueMatcher,
    private val addressSelector: AddressSelector,
    private val locationModule: LocationModule,
    private val userRepository: UserRepository2,
) : MapViewModel() {
    private val loading = MutableStateFlow(false)
    private val cameraTarget = MutableStateFlow<LatLng?>(null)
    private val selected = MutableStateFlow<List<Restaurant>>(emptyList())

    override fun uiState(): StateFlow<Boolean> = loading

    override fun isLoading(): Boolean = loading.value

    override fun nearbyRestaurants(): MutableStateFlow<LatLng?> = cameraTarget

    override fun selectedRestaurants(): MutableStateFlow<List<Restaurant>> = selected

    /** The location button: once location services are on, the camera goes to the device's location. */
    override fun onEvent(locationHelper: LocationHelper) {
        viewModelScope.launch {
            loading.value = true
            try {
                if (locationAvailable.createFlow(locationHelper).first() == true) {
                    val location = locationSource().first()
                    cameraTarget.value = LatLng(location.latitude, location.longitude)
                }
            } finally {
                loading.value = false
            }
        }
    }

    override fun moveCameraTo(latLng: LatLng) {
        cameraTarget.value = latLng
    }
}
