/*
 * Abstract view model for the map screen; subclasses supply its flows of UI state and restaurants,
 * a loading flag, location-driven events and camera moves to a LatLng.
 */
package app.restaurant.map

import androidx.lifecycle.ViewModel
import app.location.helper.LocationHelper
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class MapViewModel : ViewModel() {
    abstract fun uiState(): SharedFlow<*>

    abstract fun isLoading(): Boolean

    abstract fun nearbyRestaurants(): MutableStateFlow<*>

    abstract fun selectedRestaurants(): MutableStateFlow<*>

    abstract fun onEvent(locationHelper: LocationHelper)

    abstract fun moveCameraTo(latLng: LatLng)
}
