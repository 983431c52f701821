/*
 * Handles a keyboard action by clearing focus through whichever FocusManager the state holds at
 * that moment, with force set to true; the scope argument is ignored.
 */
package app.ui.form2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class KeyboardActionsHandler(
    private val focusState: MutableState<FocusManager>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusState.value.clearFocus(true)
    }
}
