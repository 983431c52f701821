package app.restaurant.map

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.restaurants.map2.MapClusterItem
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.clustering.Clustering
import kotlinx.coroutines.CoroutineScope

/**
 * Map content that hands the marker list and the two click handlers to the clustering composable:
 * a tap on a cluster shows its restaurants, a tap on a marker shows that restaurant.
 */
@Composable
fun MarkerLayer(
    markers: SnapshotStateList<MapClusterItem>,
    scope: CoroutineScope,
    mapController: CameraPositionState,
    mapState: LazyListState,
    visibleRestaurants: MutableState<List<Restaurant>>,
) {
    // The visible restaurants holder is not a key, so a new holder does not rebuild the handlers.
    val onClusterClick = remember(scope, mapController, mapState) {
        ClusterClickHandler(scope, mapController, mapState, visibleRestaurants)
    }
    val onClusterItemClick = remember(scope, mapController, mapState) {
        ItemClickHandler(scope, mapController, mapState, visibleRestaurants)
    }
    Clustering(markers, onClusterClick, onClusterItemClick)
}
