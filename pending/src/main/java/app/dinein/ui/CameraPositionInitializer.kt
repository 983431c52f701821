package app.dinein.ui

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import maps.ui.MapCameraController

/**
 * Centers the map camera on latLng at zoom 15.
 */
class CameraPositionInitializer(private val latLng: LatLng) : Function1<MapCameraController, Unit> {
    override fun invoke(mapCameraController: MapCameraController) {
        val position = CameraPosition.fromLatLngZoom(latLng, 15.0F)
        // The map check and the update both run under the controller's lock, so code holding that
        // lock cannot come between them.
        synchronized(mapCameraController.lock) {
            val map = mapCameraController.getMap()
            // Without an attached map only the stored position is updated
            if (map == null) {
                mapCameraController.cameraPosition.value = position
            } else {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(position))
            }
        }
    }
}
