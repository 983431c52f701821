/*
 * Adapts a fixed message, action label and callback to the SnackbarData interface and always
 * reports a short duration.
 */
package app.groceries.ui

import app.draggable.SnackbarData
import app.draggable.SnackbarDuration

class SnackbarDataImpl(
    private val actionLabel: String,
    private val message: String,
    private val onAction: () -> Unit
) : SnackbarData {
    override fun message(): String {
        return message
    }

    override fun actionLabel(): String {
        return actionLabel
    }

    /**
     * Each call runs the stored callback again, and no state records whether it already ran.
     */
    override fun performAction() {
        onAction()
    }

    override fun getDuration(): SnackbarDuration {
        return SnackbarDuration.Short
    }
}
