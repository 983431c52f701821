package app.restaurant.map

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.restaurants.map2.MapClusterItem
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.CoroutineScope

/**
 * Map content that hands the marker list and the two click handlers to the clustering composable.
 */
class MarkerLayer(
    val markers: SnapshotStateList<MapClusterItem>,
    val scope: CoroutineScope,
    val mapController: ul.d_2,
    val mapState: androidx.compose.foundation.lazy.LazyListState,
    val visibleRestaurants: MutableState<List<Restaurant>>,
) : (Composer, Int) -> Unit {
   override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the caller reports no changes and skipping is allowed. Otherwise
        // the previous group is kept.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Non-short-circuit `or` records every key. The visible restaurants holder is not a
            // key, so a new holder does not rebuild the handler.
            val clusterKeysChanged = composer.changedInstance(scope) or
                composer.changedInstance(mapController) or
                composer.changed(mapState)
            var onClusterClick = composer.rememberedValue()
            if (clusterKeysChanged || onClusterClick === Composer.Empty) {
                onClusterClick = ClusterClickHandler(scope, mapController, mapState, visibleRestaurants)
                composer.updateRememberedValue(onClusterClick)
            }
            // Same keys as above, but checked again because each check consumes its own remembered
            // slot.
            val itemKeysChanged = composer.changedInstance(scope) or
                composer.changedInstance(mapController) or
                composer.changed(mapState)
            var onClusterItemClick = composer.rememberedValue()
            if (itemKeysChanged || onClusterItemClick === Composer.Empty) {
                onClusterItemClick = ClusterItemClickHandler(scope, mapController, mapState, visibleRestaurants)
                composer.updateRememberedValue(onClusterItemClick)
            }
            // The casts rely on the two remembered slots above keeping their order.
            vl.k.c(
                markers,
                onClusterClick as ClusterClickHandler,
                onClusterItemClick as ClusterItemClickHandler,
                null, null, null, null, composer, 6, 120
            )
        } else {
            composer.skipToGroupEnd()
        }
   }
}
