package app.restaurant.map

import androidx.lifecycle.ViewModel
import app.location.helper.LocationHelper
import com.google.android.gms.maps.model.LatLng
import lf0.e1_2
import lf0.p1_2

/**
 * This is the contract for the map screen. Subclasses supply the UI state and the restaurant
 * lists, and handle events.
 */
abstract class MapViewModel : ViewModel() {
    abstract fun uiState(): e1_2<*>

    abstract fun isLoading(): Boolean

    abstract fun nearbyRestaurants(): p1_2<*>

    abstract fun selectedRestaurants(): p1_2<*>

    abstract fun onEvent(locationHelper: LocationHelper)

    abstract fun moveCameraTo(latLng: LatLng)
}
