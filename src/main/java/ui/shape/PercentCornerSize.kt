/*
 * A corner radius given as a percentage of the shape's shorter side, checked at construction to
 * lie within 0 to 100.
 */
package ui.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

class PercentCornerSize(val percent: Float) : CornerSize {
    /**
     * Values outside 0..100 throw IllegalArgumentException with a message.
     */
    init {
        if (percent < 0f || percent > 100f) {
            throw IllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    override fun toPx(shapeSize: Size, density: Density): Float {
        // A 200 by 80 shape at 25 percent gives 80 × 0.25 = 20 px; density plays no part.
        return shapeSize.minDimension * (percent / 100f)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false
        // compareTo, unlike ==, treats NaN as equal to itself and tells -0f apart from 0f.
        return this.percent.compareTo(other.percent) == 0
    }

    override fun hashCode(): Int = percent.hashCode()
    override fun toString(): String = "CornerSize(size = $percent%)"
}
