package app.map.dinein

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleCoroutineScope
import app.restaurants.map2.MapClustersRestaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import ui.lazy.list.s0_2
import if0.c
import maps.ui.d_2

/**
 * Marker click handler. The selection runs in the lifecycle scope, so a click returns without
 * waiting for the camera animation.
 */
class DineInRestaurantClickHandler(
    private val scope: LifecycleCoroutineScope,
    private val cameraState: d_2,
    private val listState: s0_2,
    private val selectedId: MutableState<String?>,
    private val highlightedId: MutableState<String?>,
    private val restaurants: MutableState<List<Restaurant>>
) : (MapClustersRestaurant) -> Boolean {
    override fun invoke(selection: MapClustersRestaurant): Boolean {
        scope.c {
            selectDineInRestaurant(selection, cameraState, listState, selectedId, highlightedId, restaurants)
        }
        // Always false, whatever the selection later does.
        return false
    }
}
