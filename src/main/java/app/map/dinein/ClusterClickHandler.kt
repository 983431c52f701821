/*
 * Handles a click on a map cluster by launching ClusterSelectionCoroutine in the lifecycle scope
 * with the shared camera, list and selection state. The click itself returns at once, while the
 * camera move, list update and scroll run asynchronously.
 */
package app.map.dinein

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleCoroutineScope
import app.restaurants.map2.MapClustersRestaurant
import com.google.maps.android.clustering.Cluster
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.launch
import com.google.maps.android.compose.CameraPositionState

/**
 * The MutableState fields are shared with the screen, and the launched coroutine writes to them.
 */
class ClusterClickHandler(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val cameraState: CameraPositionState,
    private val listState: LazyListState,
    private val selectedMarkerId: MutableState<String?>,
    private val selectedMarkerName: MutableState<String?>,
    private val localRestaurants: MutableState<List<Restaurant>>
) : (Cluster<MapClustersRestaurant>) -> Boolean {

    override fun invoke(item: Cluster<MapClustersRestaurant>): Boolean{

        // launch returns without waiting, so the selection, animation and scroll finish after
        // invoke has already returned.
        lifecycleScope.launch {
            ClusterSelectionCoroutine(
                item,
                cameraState,
                listState,
                selectedMarkerId,
                selectedMarkerName,
                localRestaurants
            )
        }

        // Returning false reports the click as not consumed, so the map's own click handling may
        // still run.
        return false
    }
}
