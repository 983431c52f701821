/*
 * Turns taps into a focus clear. The card activation Box installs this handler through
 * pointerInput, and each tap detected there calls clearFocus on the given FocusManager.
 */
package app.ui.screen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Clears focus when the background is tapped
class ScopedPointerHandler(private val focusManager: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
