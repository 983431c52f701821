package app.restaurant.map

import android.content.Context
import androidx.compose.runtime.MutableState
import app.location.helper.LocationHelper
import app.extensions.hasLocationPermission
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

/**
 * Requests the user's location when permitted, otherwise flags the missing permission;
 * clears the visible restaurants either way.
 */
class LocationCheckAction(
    val context: Context,
    val mapHelper: MapViewModel,
    val locationHelper: LocationHelper,
    val showPermissionMissing: MutableState<Boolean>,
    val visibleRestaurants: MutableState<List<Restaurant>>
) : () -> Unit {
    override fun invoke() {
        // Permission is checked again at click time, because it can change after the screen was
        // composed.
        if (context.hasLocationPermission()) {
            mapHelper.onEvent(locationHelper)
        } else {
            showPermissionMissing.value = true
        }
        // Cleared on both paths, including when only the permission flag is raised.
        visibleRestaurants.value = emptyList()
    }
}
