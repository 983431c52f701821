/*
 * Draws two horizontal lines, lineHeight thick, along the top and bottom edges of the area that
 * the modifier gives it. The default colour is white in dark theme and black otherwise, at 20%
 * alpha. The theme is read each time the function composes.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun drawOverlay(
    modifier: Modifier = Modifier,
    lineHeight: Dp = 1.dp,
    color: Color = (
        if (isSystemInDarkTheme())
            Color.White else Color.Black
        ).copy(alpha = 0.2f),
) {
    // fillMaxSize makes the alignments below refer to the full area the caller provides.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        val shape = RectangleShape
        Box(
            modifier = Modifier
                .background(color, shape)
                .height(lineHeight)
                .fillMaxWidth(1f)
                .align(Alignment.TopCenter),
        )
        Box(
            modifier = Modifier
                .background(color, shape)
                .height(lineHeight)
                .fillMaxWidth(1f)
                .align(Alignment.BottomCenter),
        )
    }
}
