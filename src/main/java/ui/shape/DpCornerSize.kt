/*
 * A corner radius given in dp and converted to pixels through the density; equality and hashing go
 * by the dp value. For example, size 4 at density 2 gives 8 px.
 */
package ui.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class DpCornerSize(val size: Float) : CornerSize {
    override fun toPx(shapeSize: Size, density: Density): Float = with(density) { size.dp.toPx() }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize || size.dp != other.size.dp) return false
        return true
    }

    override fun hashCode(): Int = size.hashCode()
    override fun toString(): String = "CornerSize(size = $size.dp)"
}
