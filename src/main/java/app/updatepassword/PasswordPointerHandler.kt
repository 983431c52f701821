/*
 * Handles pointer input by clearing the given FocusManager's focus on each tap, for use as a
 * Compose pointerInput block.
 */
package app.updatepassword

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Clears focus when the user taps outside the input fields
class PasswordPointerHandler(
    private val focusManager: FocusManager
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps suspending and handling taps until the pointerInput coroutine is
        // cancelled.
        detectTapGestures(
            onTap = { focusManager.clearFocus() }
        )
    }
}
