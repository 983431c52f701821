package ui.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * Sizes resolve to pixels only when drawn, because percent sizes depend on the shape's size.
 */
interface CornerSize : androidx.compose.foundation.shape.CornerSize {
    /** Converts this corner size to pixels for the given [shapeSize] and [density]. */
    override fun toPx(shapeSize: Size, density: Density): Float
}
