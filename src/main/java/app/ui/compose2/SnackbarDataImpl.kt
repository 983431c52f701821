/*
 * Adapts two strings and an action callback to SnackbarData: performAction runs the callback, and
 * the visuals are built once at construction.
 */
package app.ui.compose2

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarVisuals

class SnackbarDataImpl(
    actionLabel: String,
    message: String,
    private val onAction: () -> Unit
) : SnackbarData {

    override val visuals: SnackbarVisuals = SnackbarVisualsImpl(actionLabel, message)


    override fun performAction() {
        onAction()
    }

    override fun dismiss() {
        // no-op
    }
}
