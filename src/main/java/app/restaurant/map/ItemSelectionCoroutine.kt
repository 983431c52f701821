package app.restaurant.map

import app.restaurants.map2.toLatLng
import androidx.compose.runtime.MutableState
import app.restaurants.map2.MapClusterItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import coroutines.awaitReady
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.cancellation.CancellationException
import com.google.maps.android.compose.CameraPositionState

/**
 * Coroutine: maakt een camera-animatie aan voor het geselecteerde marker-item en update
 * de lijst met geselecteerde restaurants.
 */
class ItemSelectionCoroutine(
    private val item: MapClusterItem,
    private val cameraController: CameraPositionState,
    private val listState: LazyListState,
    private val restaurantsState: MutableState<List<Restaurant>>
) {
    /**
     * The camera moves first. Then the list becomes just this one restaurant, then awaitReady runs
     * before listState.scrollToItem(0).
     */
    suspend fun run() {
        val location = item.restaurant.toLatLng()
        val update = CameraUpdateFactory.newLatLngZoom(location, 15f)
        cameraController.animate(update, Integer.MAX_VALUE)

        val restaurantList = listOf(item.restaurant)
        restaurantsState.value = restaurantList
        awaitReady()
        // An IllegalStateException from scrollToItem(0) is swallowed, so the selection still counts as done.
        try {
            listState.scrollToItem(0)
        } catch (e: CancellationException) {
            throw e
        } catch (ignored: IllegalStateException) {}
    }
}
