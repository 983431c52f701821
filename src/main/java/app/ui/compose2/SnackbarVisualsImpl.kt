/*
 * Fixed SnackbarVisuals over two strings given at construction: no dismiss action is offered and
 * the duration is always short, whatever the content.
 */
package app.ui.compose2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

class SnackbarVisualsImpl(
    private val labelText: String,
    private val messageText: String
) : SnackbarVisuals {

    override val message: String
        get() = labelText

    override val actionLabel: String
        get() = messageText

    override val withDismissAction: Boolean
        get() = false

    override val duration: SnackbarDuration
        get() = SnackbarDuration.Short
}
