/*
 * Switches, inside the caller's RowScope, between the selected indicator (while isEnabled is true)
 * and the text-based action content (otherwise), animating each in and out so only one stays
 * visible.
 */
package app.calendar.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

class ActionButtonContent(
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val textResId: Int?,
    private val containerColor: Color,
    private val textStyle: AnnotatedString,
    private val label: String
) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        with(buttonScope) {
            AnimatedVisibility(visible = isEnabled) {
                selectedIndicatorContent(isSelected)
            }
            // The negated condition keeps the two blocks mutually exclusive, and running them in
            // buttonScope picks the RowScope overload of AnimatedVisibility.
            AnimatedVisibility(visible = !isEnabled) {
                actionButtonContent(textResId, isSelected, containerColor, textStyle, label)
            }
        }
    }
}
