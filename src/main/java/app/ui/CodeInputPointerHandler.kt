/*
 * Pointer input handler that runs Compose tap detection and clears keyboard focus from whatever
 * holds it on each tap.
 */
package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Clears the focus on tap
class CodeInputPointerHandler(private val focusManager: FocusManager) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures suspends and keeps listening until the pointer scope is cancelled.
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
