/*
 * Replaces the marker list's contents with one cluster item for each Restaurant in the given UI
 * restaurants; any other UIRestaurant kind is dropped.
 */
package app.restaurant.map

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.restaurants.map2.MapClusterItem
import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.CoroutineScope

class UpdateRestaurantMarkers(
    val map: SnapshotStateList<MapClusterItem>,
    val restaurants: List<UIRestaurant>,
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
        // Clearing first means an empty input, or one with no Restaurant in it, leaves no markers
        // at all.
        map.clear()
        map.addAll(
            restaurants.filterIsInstance<Restaurant>().map { MapClusterItem(restaurant = it) }
        )
   }
}
