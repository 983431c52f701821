/*
 * Adds a rotationZ graphics layer, and skips it entirely when degrees is 0.
 */
package app.painter

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.applyRotation(degrees: Float): Modifier {
    if (degrees == 0f) return this
    return this.graphicsLayer(rotationZ = degrees)
}
