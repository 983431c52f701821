/*
 * Holds the default item decoration. The item whose index equals snappedIndexState is shown at
 * full alpha and scale, and other items at alpha 0.3 and scale 0.8. Scale animates toward its
 * target, while alpha jumps straight to its target.
 */
package app.ui.widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

internal object WheelPickerLambdas {

    val ItemContent: @Composable WheelPickerItemContent.(Int) -> Unit = { index ->
        val isSelected = index == state.snappedIndexState.intValue
        val targetAlpha = if (isSelected) 1f else 0.3f
        val targetScale = if (isSelected) 1f else 0.8f
        val scale by animateFloatAsState(targetScale)

        Box(
            modifier = Modifier
                .graphicsLayer {
                    // These are graphicsLayer changes, so the item's layout size stays the same
                    // when it shrinks.
                    alpha = targetAlpha
                    scaleX = scale
                    scaleY = scale
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Draws the item through the wrapper's stored content.
            drawItem(index)
        }
    }
}
