/*
 * Marker click callback that launches ItemSelectionCoroutine in the given scope, passing on the
 * camera, list state and restaurant list state it was built with.
 */
package app.restaurant.map

import androidx.compose.runtime.MutableState
import app.restaurants.map2.MapClusterItem
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.maps.android.compose.CameraPositionState

/**
 * Handler: wordt aangeroepen wanneer op een marker wordt geklikt. Start de coroutine
 * [ItemSelectionCoroutine] binnen de opgegeven coroutine scope.
 */
class ItemClickHandler(
    private val scope: CoroutineScope,
    private val cameraController: CameraPositionState,
    private val listState: LazyListState,
    private val restaurantsState: MutableState<List<Restaurant>>
) : (MapClusterItem) -> Boolean {
    override fun invoke(item: MapClusterItem): Boolean {
        scope.launch {
            ItemSelectionCoroutine(item, cameraController, listState, restaurantsState).run()
        }
        // Returned at once, before the launched coroutine has done anything, so the result never
        // depends on whether the selection succeeds.
        return false
    }
}
