package app.login

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Clears focus (and hides the keyboard) when tapping outside the input field
class PointerHandler(
    private val focusManager: FocusManager
) : PointerInputEventHandler {
    /**
     * detectTapGestures suspends and keeps handling taps for as long as the pointer input stays
     * attached.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
