/*
 * Switches a button row between a progress indicator while isActive is true and the text labels
 * otherwise. Each side enters and exits through its own AnimatedVisibility.
 */
package app.calendar.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.ButtonPairContent(
    isActive: Boolean,
    activeText: String,
    inactiveText: String?,
    secondaryText: String?,
    tertiaryText: String
) {
    AnimatedVisibility(visible = isActive) {
        ButtonProgressContent()
    }
    AnimatedVisibility(visible = !isActive) {
        ButtonLabelsContent(activeText, inactiveText, secondaryText, tertiaryText)
    }
}
