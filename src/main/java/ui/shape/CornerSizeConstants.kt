package ui.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

object CornerSizeConstants {
    /** A corner size that is always zero. */
    val Zero: CornerSize = object : CornerSize {
        // Ignores both shape size and density, so it stays zero at any scale.
        override fun toPx(shapeSize: Size, density: Density): Float = 0f
        override fun toString(): String = "ZeroCornerSize"
    }
}
