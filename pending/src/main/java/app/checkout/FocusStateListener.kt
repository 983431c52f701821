package app.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusStateListener(
    private val focusedState: MutableState<Boolean>,
) : (FocusState) -> Unit {
    /**
     * Each focus change overwrites focusedState with the result of focusState.b().
     */
    override fun invoke(focusState: FocusState) {
        focusedState.value = focusState.b()
    }
}
