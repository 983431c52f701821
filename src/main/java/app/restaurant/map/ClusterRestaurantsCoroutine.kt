package app.restaurant.map

import androidx.compose.runtime.MutableState
import app.restaurants.map2.MapClusterItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.clustering.Cluster
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import coroutines.awaitReady
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.cancellation.CancellationException
import com.google.maps.android.compose.CameraPositionState

/**
 * Coroutine: animeert de camera naar het geselecteerde cluster en werkt de restaurantlijst bij.
 */
class ClusterRestaurantsCoroutine(
    private val cluster: Cluster<MapClusterItem>,
    private val cameraController: CameraPositionState,
    private val listState: LazyListState,
    private val restaurantsState: MutableState<List<Restaurant>>
) {
    /**
     * The steps run in a fixed order: camera call, then replace the list, then awaitReady, then
     * listState.scrollToItem(0).
     */
    suspend fun run() {
        val position = cluster.getPosition()
        val update = CameraUpdateFactory.newLatLngZoom(position, 15f)
        cameraController.animate(update, Integer.MAX_VALUE)

        // The list becomes exactly the cluster's items, in cluster order.
        val restaurants = cluster.getItems().map { it.restaurant }
        restaurantsState.value = restaurants
        awaitReady()
        // An IllegalStateException from scrollToItem(0) is ignored, so the coroutine still finishes normally.
        try {
            listState.scrollToItem(0)
        } catch (e: CancellationException) {
            throw e
        } catch (ignored: IllegalStateException) {}
    }
}
