package app.map.animation

import com.google.android.gms.maps.CameraUpdate
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Animates the camera position, ignoring any exception thrown during the animation.
 */

suspend fun CameraPositionState.safeAnimate(update: CameraUpdate, duration: Int) {
    // Failures are dropped, so callers cannot tell whether the camera moved.
    try {
        animate(update, duration)
    } catch (e: Exception) {
        currentCoroutineContext().ensureActive()
    }
}
