package app.restaurant.map

import androidx.compose.runtime.MutableState
import flows.LifecycleFlowCollector
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

/**
 * Mirrors the view model's location and loading flows into compose state while the owner is active.
 */
class MapStateEffect(
    val mapState: MapViewModel,
    val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    val location: MutableState<LatLng>,
    val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Starts one lifecycle-bound collector per flow. Each emission is written straight into
     * compose state, so readers recompose on every update.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        LifecycleFlowCollector(lifecycleOwner, mapState.nearbyRestaurants, LocationCollector(location))
        LifecycleFlowCollector(lifecycleOwner, mapState.isLoading, LoadingCollector(loading))
    }

    class LocationCollector(
        val location: MutableState<LatLng>,
    ) : suspend (LatLng) -> Unit {
        /**
         * Each emission overwrites the previous value; only the latest location is kept.
         */
        override suspend fun invoke(value: LatLng) {
            location.value = value
        }
    }

    class LoadingCollector(
        val loading: MutableState<Boolean>,
    ) : suspend (Boolean) -> Unit {
        override suspend fun invoke(value: Boolean) {
            loading.value = value
        }
    }
}
