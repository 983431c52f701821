/*
 * Moves the map and list to one tapped restaurant: it marks the restaurant selected, clears the
 * highlight, animates the camera to it at zoom 15, narrows the list state to that restaurant
 * alone, then scrolls the list to its top.
 */
package app.map.dinein

import app.restaurants.map2.toLatLng
import androidx.compose.runtime.MutableState
import app.map.animation.safeAnimate
import app.restaurants.map2.MapClustersRestaurant
import com.google.android.gms.maps.CameraUpdateFactory
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import coroutines.awaitReady
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.cancellation.CancellationException
import com.google.maps.android.compose.CameraPositionState

suspend fun selectDineInRestaurant(
    selection: MapClustersRestaurant,
    cameraState: CameraPositionState,
    listState: LazyListState,
    selectedId: MutableState<String?>,
    highlightedId: MutableState<String?>,
    restaurants: MutableState<List<Restaurant>>
) {
    selectedId.value = selection.restaurant.id.toString()
    highlightedId.value = null
    cameraState.safeAnimate(CameraUpdateFactory.newLatLngZoom(selection.restaurant.toLatLng(), 15f), Int.MAX_VALUE)
    restaurants.value = listOf(selection.restaurant)
    awaitReady()
    try {
        // Index 0 is the single restaurant set just above.
        listState.scrollToItem(0)
    } catch (e: CancellationException) {
        throw e
    } catch (ignored: IllegalStateException) {
        // A failed scroll is ignored.
    }
}
