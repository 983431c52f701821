/*
 * Wraps a focus-change callback in a named class that passes each FocusState straight to it.
 */
package app.ui.form2

import androidx.compose.ui.focus.FocusState

internal class ForwardingLambda(
    private val delegate: (FocusState) -> Unit
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        delegate(focusState)
    }
}
