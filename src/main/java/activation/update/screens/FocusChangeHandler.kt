package activation.update.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangeHandler(
    private val focusedState: MutableState<Boolean>,
    private val onFocusGain: (Boolean) -> Unit,
    private val isEnabled: Boolean
) : (FocusState) -> Unit {
    /**
     * focusedState follows isFocused on every event, but onFocusGain(true) fires only when it is true
     * while disabled.
     */
    override fun invoke(focusState: FocusState) {
        focusedState.value = focusState.isFocused
        if (focusState.isFocused) {
            if (!isEnabled) {
                onFocusGain(true)
            }
        }
    }
}
