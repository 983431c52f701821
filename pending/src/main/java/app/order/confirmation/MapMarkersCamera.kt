package app.order.confirmation

import android.content.Context
import androidx.compose.runtime.Composable
import app.ui.screens.MarkerItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Marker
import maps.ui.MarkerState
import com.alvora.tbapp.R
import com.alvora.tbapp.util.map.MarkerType

// ---------------------------------------------------------------------------
// MapMarkersCamera
// ---------------------------------------------------------------------------

/**
 * Map content that draws a pin for every marker and then moves the camera:
 * to the bounds of all markers when there are several, to the single marker
 * at [cameraZoom], or to the default location when the list is empty.
 * Nothing is drawn or moved while [markers] is null.
 */
@Composable
fun MapMarkersCamera(
    markers: List<MarkerItem>?,
    camera: CameraPositionState,
    cameraZoom: Float,
    context: Context,
) {
    // Until the marker list is known, no pins are drawn and the camera keeps its current position.
    if (markers == null) return

    // Render markers within the map content block
    markers.forEach { marker ->
        val markerState = MarkerState(position = marker.location)
        // Restaurant markers get the restaurant pin. Every other marker type gets the
        // user-location pin.
        val bitmap = if (marker.type == MarkerType.RESTAURANT) {
            createMarkerIcon(resId = R.drawable.ic_restaurant_pin, context = context)
        } else {
            createMarkerIcon(resId = R.drawable.ic_user_location_pin, context = context)
        }
        Marker(state = markerState, icon = bitmap)
    }

    // LatLngBounds.Builder.build() needs at least one point, so bounds are used only when there
    // are two or more markers. The 200 is the edge padding in pixels.
    val update = if (markers.size > 1) {
        val boundsBuilder = LatLngBounds.Builder()
        markers.forEach { boundsBuilder.include(it.location) }
        CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200)
    } else if (markers.isNotEmpty()) {
        CameraUpdateFactory.newLatLngZoom(markers.first().location, cameraZoom)
    } else {
        CameraUpdateFactory.newLatLngZoom(defaultLocation, cameraZoom)
    }
    // The camera jumps without animation each time this block runs.
    camera.move(update)
}
