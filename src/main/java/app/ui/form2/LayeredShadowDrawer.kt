package app.ui.form2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect

/**
 * Draws the five stars of [StarRating]: each [empty] star, with the [filled] star laid over it up
 * to the part of [rating] that star covers. Stars are one bitmap width apart plus [stepPx].
 */
internal class LayeredShadowDrawer(
    private val rating: Float,
    private val empty: ImageBitmap,
    private val filled: ImageBitmap,
    private val stepPx: Float
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        for (index in 0 until 5) {
            val left = index * (empty.width + stepPx)
            scope.drawImage(empty, topLeft = Offset(left, 0f))
            // Example: rating 3.5 fills stars 0 to 2 and half of star 3.
            val fill = (rating - index).coerceIn(0f, 1f)
            if (fill > 0f) {
                scope.clipRect(
                    left = left,
                    top = 0f,
                    right = left + filled.width * fill,
                    bottom = filled.height.toFloat()
                ) {
                    drawImage(filled, topLeft = Offset(left, 0f))
                }
            }
        }
    }
}
