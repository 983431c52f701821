/*
 * Picks a field color from FieldColors. The disabled color is used when the source flag is false;
 * otherwise the color depends on the interaction source's focus. Focus is read as composable
 * state, so recomposition follows focus changes.
 */
package app.draggable

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

class FieldColorProvider(
    private val result: FieldColors,
    private val source: Boolean,
    private val interactionSource: MutableInteractionSource
) {

    @Composable
    operator fun invoke(phase: InputPhase): Color {
        val colors = result
        val focused = interactionSource.collectIsFocusedAsState()
        val targetColor = when {
            !source -> colors.disabledColor
            focused.value -> colors.focusedColor
            else -> colors.unfocusedColor
        }
        return rememberUpdatedState(targetColor).value
    }
}
