/*
 * Keyboard action handler that ignores its scope and forcibly clears focus from whatever
 * composable holds it.
 */
package app.payments.existing

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class SearchKeyboardActions(val focusManager: FocusManager) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus(true)
    }
}
