/*
 * Holds four colors with value equality. Two instances are equal only when their runtime classes
 * match and all four colors are equal. The hash combines the four color hashes with a multiplier
 * of 31, so equal instances hash equally.
 */
package app.draggable

import androidx.compose.ui.graphics.Color

class QuadColor(
    val colorSource: Color,
    val unfocused: Color,
    val focused: Color,
    val disabled: Color
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as QuadColor
        if (colorSource != other.colorSource) return false
        if (unfocused != other.unfocused) return false
        if (focused != other.focused) return false
        if (disabled != other.disabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = colorSource.hashCode()
        result = 31 * result + unfocused.hashCode()
        result = 31 * result + focused.hashCode()
        result = 31 * result + disabled.hashCode()
        return result
    }
}
