/*
 * Starts a restaurant search around the point the map camera currently centers on.
 */
package app.map.dinein

import app.restaurants.map.MapViewModelBase
import com.google.maps.android.compose.CameraPositionState

class MapCenterHandler(
    private val viewModel: MapViewModelBase,
    private val cameraState: CameraPositionState
) : () -> Unit {

    override fun invoke() {
        // The camera target is read at call time, so the search uses wherever the map sits when
        // the user triggers it.
        val center = cameraState.position.target
        viewModel.searchRestaurantOnCurrentArea(center)
    }
}
