package app.ui.form2

import androidx.compose.ui.focus.FocusRequester

// Moves focus to the text field once the effect is launched.
internal suspend fun TextFieldFocusEffect(state: FocusRequester) {
    // Must run after this requester is attached to a focusable node, or requestFocus throws.
    state.requestFocus()
}
