package app.updatepassword

import androidx.compose.runtime.e2_2
import c2.j0_2

// Tracks the focus flag and runs the callback once the field loses focus.
class FocusLossListener(
    private val onFocusLost: () -> Unit,
    private val focusedState: e2_2<Boolean>
) : Function1<j0_2, Unit> {
    /**
     * Fires only on a focused-to-unfocused change. The previous flag is read before it is
     * overwritten, so repeated unfocused events never trigger it.
     */
    override fun invoke(focusState: j0_2) {
        val isFocused = focusedState.value
        focusedState.value = focusState.a()
        if (isFocused && !focusState.a())
            onFocusLost()
    }
}
