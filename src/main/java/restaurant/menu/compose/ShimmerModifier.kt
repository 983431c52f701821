/*
 * Paints a light-grey gradient band over the element's shape, or over a rectangle when shape is
 * null. The band slides across once every 1200 ms and restarts from the beginning each time.
 */
package restaurant.menu.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalInspectionMode
import locale.LocaleHolder

/**
 * Intended for animation of any kind of shimmer.
 */
public fun Modifier.shimmer(shape: Shape?): Modifier = composed {
    // the sweep runs the other way in right-to-left layouts, but never in previews
    val isRtl = if (LocalInspectionMode.current) false else LocaleHolder.isRtl()
    // Left-to-right layouts sweep x from 0 to 1700 and right-to-left layouts sweep from 1700 to 0.
    // The gradient's y end flips sign to match.
    val startX = if (isRtl) 1700f else 0f
    val endX = if (isRtl) 0f else 1700f
    val endY = if (isRtl) -270f else 270f
    val transition = rememberInfiniteTransition(label = "")
    // Alpha rises from 0.3 to fully opaque and falls back again, so the brightest line sits in the
    // middle of the band.
    val colors = listOf(
        Color.LightGray.copy(alpha = 0.3f),
        Color.LightGray.copy(alpha = 0.5f),
        Color.LightGray.copy(alpha = 1f),
        Color.LightGray.copy(alpha = 0.5f),
        Color.LightGray.copy(alpha = 0.3f),
    )
    val translateX = transition.animateFloat(
        initialValue = startX,
        targetValue = endX,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "Shimmer loading animation"
    )
    // The band spans the 500 px behind translateX, so at translateX 0 it runs from (-500, 0) to
    // (0, 270).
    background(
        Brush.linearGradient(
            colors = colors,
            start = Offset(translateX.value - 500, 0f),
            end = Offset(translateX.value, endY)
        ),
        shape ?: RectangleShape
    )
}
