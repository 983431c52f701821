/*
 * Adds a scale graphics layer, and returns the modifier unchanged when both factors are 1.
 */
package app.painter

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.applyScale(scaleX: Float, scaleY: Float): Modifier {
    if (scaleX == 1f && scaleY == 1f) return this
    return this.graphicsLayer(scaleX = scaleX, scaleY = scaleY)
}
