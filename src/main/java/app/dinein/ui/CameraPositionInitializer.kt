package app.dinein.ui

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

/**
 * Centers the map camera on latLng at zoom 15.
 */
class CameraPositionInitializer(private val latLng: LatLng) : Function1<CameraPositionState, Unit> {
    override fun invoke(mapCameraController: CameraPositionState) {
        val position = CameraPosition.fromLatLngZoom(latLng, 15.0F)
        // The state moves an attached map itself; without one only the stored position changes.
        mapCameraController.position = position
    }
}
