/*
 * Suspending action that moves a map camera, with an animation, to show a fixed list of markers.
 * An empty list does nothing, one marker gets a close-up centred on it at zoom 15, and two or more
 * get bounds that enclose every marker, with 100 px of padding.
 */
package app.checkout

import markers.MapMarker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.CoroutineScope
import com.google.maps.android.compose.CameraPositionState

class MapCameraFitter(
    private val markers: List<MapMarker>,
    private val cameraController: CameraPositionState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (markers.isEmpty()) {
            return
        }

        // A single point has no extent for bounds to fit, so a fixed zoom level is used instead.
        if (markers.size == 1) {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                markers.first().position,
                DEFAULT_MARKER_ZOOM_LEVEL
            )
            cameraController.animate(cameraUpdate)
        } else {
            val builder = LatLngBounds.builder()
            markers.forEach { builder.include(it.position) }
            val bounds = builder.build()
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, MAP_PADDING)
            cameraController.animate(cameraUpdate)
        }
    }

    companion object {
        private const val DEFAULT_MARKER_ZOOM_LEVEL = 15f
        private const val MAP_PADDING = 100
    }
}
