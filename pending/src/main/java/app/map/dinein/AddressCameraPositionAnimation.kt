/*
 * Centers the camera on the user's address, or on defaultLocation when there is none, at zoom 15.
 * It builds a full CameraPosition and animates to it through safeAnimate with 500 as the second
 * argument.
 */
package app.map.dinein

import androidx.compose.runtime.MutableState
import app.map.animation.safeAnimate
import app.restaurant.map.defaultLocation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.google.maps.android.compose.CameraPositionState

/**
 * addressState is read once at the start, so a later change needs another call.
 */
suspend fun AddressCameraPositionAnimation(
    cameraState: CameraPositionState,
    addressState: MutableState<UserAddress?>
) {
    // Use the address location if available, otherwise use default
    val address = addressState.value
    // Each coordinate falls back to defaultLocation on its own whenever its part of the chain is
    // null.
    val lat = address?.addressLat ?: defaultLocation.latitude
    val lng = address?.addressLong ?: defaultLocation.longitude

    // fromLatLngZoom leaves bearing and tilt at zero, so this also resets any rotation or tilt the
    // camera had.
    val cameraPosition = CameraPosition.fromLatLngZoom(
        LatLng(lat, lng),
        15f
    )
    cameraState.safeAnimate(
        CameraUpdateFactory.newCameraPosition(cameraPosition),
        500
    )
}
