/*
 * Moves the map camera to the user's address, or to defaultLocation when no address is known, at
 * zoom level 15 through safeAnimate.
 */
package app.map.dinein

import androidx.compose.runtime.MutableState
import app.map.animation.safeAnimate
import app.restaurant.map.defaultLocation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.google.maps.android.compose.CameraPositionState

/**
 * The address is read once, when the function is called, so later changes to addressState don't
 * redirect an animation that is already running.
 */
suspend fun AddressCameraAnimation(
    cameraState: CameraPositionState,
    addressState: MutableState<UserAddress?>
) {
    // Use the address location if available, otherwise use default
    val address = addressState.value
    // Each coordinate has its own elvis, so it takes defaultLocation's value whenever its own
    // chain yields null.
    val lat = address?.addressLat ?: defaultLocation.latitude
    val lng = address?.addressLong ?: defaultLocation.longitude

    // Int.MAX_VALUE is the second argument here, whereas AddressCameraPositionAnimation passes
    // 500.
    cameraState.safeAnimate(
        CameraUpdateFactory.newLatLngZoom(
            LatLng(lat, lng),
            15f
        ),
        Int.MAX_VALUE
    )
}
