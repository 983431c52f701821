/*
 * Solid-color text fill. The color is checked once at construction, alpha is read out of the
 * packed color on each access, and no brush is reported. Equality goes through
 * AccentColor.areEqual rather than raw ==.
 */
package ui.text.style

import sdk.init.AccentColor
import sdk.init.Brush
import util.errors.throwIllegalArgument

/**
 * A solid color fill for the text. The unspecified color value is rejected; use
 * [TextForegroundStyle.Unspecified] for that instead.
 */
class ColorStyle(override val color: Long) : TextForegroundStyle {
    init {
        // Construction fails through throwIllegalArgument when color is 16L, so no ColorStyle ever
        // holds that value.
        if (color == 16L) {
            throwIllegalArgument(
                "ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead."
            )
        }
    }

    override val alpha: Float
        get() = AccentColor.alphaOf(color)

    /**
     * A solid fill has no brush, so this is always null.
     */
    override val brush: Brush?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorStyle) return false

        if (!AccentColor.areEqual(this.color, other.color)) return false

        return true
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    override fun toString(): String {
        return "ColorStyle(value=${AccentColor.toString(color)})"
    }
}
