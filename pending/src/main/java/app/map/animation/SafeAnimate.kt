package app.map.animation

import com.google.android.gms.maps.CameraUpdate
import maps.ui.MapCameraController

/**
 * Animates the camera position, ignoring any exception thrown during the animation.
 */

suspend fun safeAnimate(cameraController: MapCameraController, update: CameraUpdate, duration: Int) {
    // Failures are dropped, so callers cannot tell whether the camera moved.
    try {
        cameraController.animate(update,duration)
    } catch (e: Exception) {
    }
}
