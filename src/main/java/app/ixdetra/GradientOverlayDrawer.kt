package app.ixdetra

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Darkens the image from its bottom edge up to its middle, behind the overlay text.
val GradientOverlayDrawer:
        CacheDrawScope.() -> DrawResult = {
    val colors =
        listOf(
            Color.Black,
            Color.Transparent)
    val endY = size.height * 0.5f
    val brush = Brush.verticalGradient(
        colors = colors,
        startY = Float.POSITIVE_INFINITY,
        endY = endY
    )
    onDrawWithContent(OverlayDrawWithContent(brush))
}
