/*
 * A corner radius of 20 pixels, whatever the shape size or density; all instances are equal and
 * share one hash.
 */
package ui.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

class FixedCornerSize : CornerSize {
    override fun toPx(shapeSize: Size, density: Density): Float = 20.0F
    override fun equals(other: Any?): Boolean = this === other || other is FixedCornerSize
    override fun hashCode(): Int = 20.0F.hashCode()
    override fun toString(): String = "CornerSize(size = 20.0.px)"
}
