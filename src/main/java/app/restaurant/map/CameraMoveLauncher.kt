/*
 * Wraps a camera move as a no-argument callback that starts CameraMoveCoroutine in the given
 * scope.
 */
package app.restaurant.map

import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.maps.android.compose.CameraPositionState

/**
 * Lancering van coroutine voor camera beweging.
 */
class CameraMoveLauncher(
    private val scope: CoroutineScope,
    private val address: UserAddress?,
    private val cameraController: CameraPositionState
) : () -> Unit {
    override fun invoke() {
        // Returns immediately; the move runs later in scope and stops if scope is cancelled.
        scope.launch {
            CameraMoveCoroutine(address, cameraController).run()
        }
    }
}
