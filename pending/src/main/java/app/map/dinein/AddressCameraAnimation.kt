package app.map.dinein

import androidx.compose.runtime.MutableState
import app.map.animation.safeAnimate
import app.restaurant.map.RestaurantMapScreen
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.features.location.models.user.UserAddress
import maps.ui.MapCameraController

/**
 * Centers the camera on the address at zoom 15. Latitude and longitude each fall back to the
 * default location separately.
 */
suspend fun AddressCameraAnimation(
    cameraState: MapCameraController,
    addressState: MutableState<UserAddress?>
) {
    // Use the address location if available, otherwise use default
    val address = addressState.value
    val lat = address?.addressLat ?: RestaurantMapScreen.defaultLocation.latitude
    val lng = address?.addressLong ?: RestaurantMapScreen.defaultLocation.longitude

    // newLatLngZoom keeps the map's current bearing and tilt.
    cameraState.safeAnimate(
        CameraUpdateFactory.newLatLngZoom(
            LatLng(lat, lng),
            15f
        ),
        Int.MAX_VALUE
    )
}
