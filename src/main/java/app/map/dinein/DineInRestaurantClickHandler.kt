/*
 * Handles a tap on a restaurant marker by launching selectDineInRestaurant in the lifecycle scope
 * with the shared camera, list and id states, so the camera animation and list scroll run in a
 * coroutine rather than inside the tap callback.
 */
package app.map.dinein

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleCoroutineScope
import app.restaurants.map2.MapClustersRestaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.launch
import com.google.maps.android.compose.CameraPositionState

class DineInRestaurantClickHandler(
    private val scope: LifecycleCoroutineScope,
    private val cameraState: CameraPositionState,
    private val listState: LazyListState,
    private val selectedId: MutableState<String?>,
    private val highlightedId: MutableState<String?>,
    private val restaurants: MutableState<List<Restaurant>>
) : (MapClustersRestaurant) -> Boolean {
    override fun invoke(selection: MapClustersRestaurant): Boolean {
        scope.launch {
            selectDineInRestaurant(selection, cameraState, listState, selectedId, highlightedId, restaurants)
        }
        // Returns false right after launching, before the selection coroutine has run.
        return false
    }
}
