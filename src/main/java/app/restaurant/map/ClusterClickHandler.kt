package app.restaurant.map

import androidx.compose.runtime.MutableState
import app.restaurants.map2.MapClusterItem
import com.google.maps.android.clustering.Cluster
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.maps.android.compose.CameraPositionState

/**
 * Handler: wordt aangeroepen wanneer op een cluster wordt geklikt. Start de coroutine
 * [ClusterRestaurantsCoroutine] om de camera te animeren en de restaurantlijst te updaten.
 */
class ClusterClickHandler(
    private val scope: CoroutineScope,
    private val cameraController: CameraPositionState,
    private val listState: LazyListState,
    private val restaurantsState: MutableState<List<Restaurant>>
) : (Cluster<MapClusterItem>) -> Boolean {
    /**
     * Each click launches a new coroutine, and earlier launches are not cancelled. When clicks
     * overlap, the last coroutine to finish decides the shown list.
     */
    override fun invoke(cluster: Cluster<MapClusterItem>): Boolean {
        scope.launch {
            ClusterRestaurantsCoroutine(cluster, cameraController, listState, restaurantsState).run()
        }
        // Returning false means the click is not reported as consumed. The result never waits for
        // the launched work.
        return false
    }
}
