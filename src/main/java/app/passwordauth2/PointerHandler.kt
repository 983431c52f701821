package app.passwordauth2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Clears the focus, and with it the keyboard, on a tap on the screen
class PointerHandler(private val focusManager: FocusManager) : PointerInputEventHandler {
    /**
     * The clear is not forced, so a focused target that declines to release focus keeps it.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { focusManager.clearFocus(false) })
    }
}
