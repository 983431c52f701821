/*
 * Effect body that connects two view model flows to compose state holders. The nearbyRestaurants
 * flow is paired with LocationCollector, which writes lastCameraPosition. The uiState flow is
 * paired with LoadingCollector, which writes isRenting. Both pairs go to LifecycleFlowCollector
 * with the same lifecycle owner.
 */
package app.restaurant.map

import androidx.compose.runtime.MutableState
import flows.LifecycleFlowCollector
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Mirrors the view model's location and loading flows into compose state while the owner is active.
 */
class MapStateEffect(
    val viewModel: MapViewModel,
    val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    val lastCameraPosition: MutableState<LatLng?>,
    val isRenting: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The casts are unchecked generic casts, so a wrong element type is not caught here but only
     * when a collector receives a value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        LifecycleFlowCollector(lifecycleOwner, viewModel.nearbyRestaurants() as Flow<LatLng?>, LocationCollector(lastCameraPosition))
        // The loading flag is the view model's UI state.
        LifecycleFlowCollector(lifecycleOwner, viewModel.uiState() as Flow<Boolean>, LoadingCollector(isRenting))
    }

    class LocationCollector(
        val location: MutableState<LatLng?>,
    ) : suspend (LatLng?) -> Unit {
        /**
         * Each emission replaces the state outright: the last value wins, and a null emission
         * clears the position.
         */
        override suspend fun invoke(value: LatLng?) {
            location.value = value
        }
    }

    class LoadingCollector(
        val loading: MutableState<Boolean>,
    ) : suspend (Boolean) -> Unit {
        /**
         * Same overwrite rule as LocationCollector, so the loader tracks the most recent flag.
         */
        override suspend fun invoke(value: Boolean) {
            loading.value = value
        }
    }
}
