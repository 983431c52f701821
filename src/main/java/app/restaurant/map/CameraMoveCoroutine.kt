/*
 * Animates a map camera to the address's coordinates, or to defaultLocation when there is no
 * address, at zoom 15 over 500 milliseconds.
 */
package app.restaurant.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.google.maps.android.compose.CameraPositionState

/**
 * Coroutine: animeert de camera naar een opgegeven adres.
 */
class CameraMoveCoroutine(
    private val address: UserAddress?,
    private val cameraController: CameraPositionState
) {
    suspend fun run() {
        // A null address falls back to defaultLocation rather than failing.
        val loc = address?.let {
            LatLng(it.addressLat, it.addressLong)
        } ?: defaultLocation
        val update = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(loc, 15f))
        cameraController.animate(update, 500)
    }
}
