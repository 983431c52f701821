package app.map.dinein

import androidx.compose.runtime.MutableState
import app.map.animation.safeAnimate
import app.restaurants.map2.MapClustersRestaurant
import com.google.android.gms.maps.CameraUpdateFactory
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import d3.d
import ui.lazy.list.s0_2
import maps.ui.d_2

/**
 * Selects the tapped restaurant, centres the camera on it at zoom 15, then narrows the list to
 * only that restaurant.
 */
suspend fun selectDineInRestaurant(
    selection: MapClustersRestaurant,
    cameraState: d_2,
    listState: s0_2,
    selectedId: MutableState<String?>,
    highlightedId: MutableState<String?>,
    restaurants: MutableState<List<Restaurant>>
) {
    // Stored as a string because the markers compare it against id.toString().
    selectedId.value = selection.restaurant.id.toString()
    highlightedId.value = null
    safeAnimate(cameraState, CameraUpdateFactory.newLatLngZoom(selection.restaurant.toLatLng(), 15f), Int.MAX_VALUE)
    restaurants.value = listOf(selection.restaurant)
    d()
    try {
        // Once the list is narrowed, index 0 is always the selected restaurant.
        listState.k(0)
    } catch (ignored: IllegalStateException) {
        // A failed scroll is ignored.
    }
}
