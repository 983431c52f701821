package ui.text.style

import sdk.init.AccentColor
import sdk.init.ShaderBrush

/**
 * Class used to hold a brush for the text fill, it also has a alpha Float property to change
 * the transparency level of the fill.
 *
 * An [alpha] of [Float.NaN] counts as unset when styles are merged.
 */
class BrushStyle(
    override val brush: ShaderBrush,
    override val alpha: Float
) : TextForegroundStyle {

    /**
     * A brush fill has no solid color, so color always reports Unspecified.
     */
    override val color: Long
        get() = AccentColor.Unspecified

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (brush != other.brush) return false
        // compareTo is used instead of ==, so two NaN alphas still compare equal and equals stays
        // reflexive.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$brush, alpha=$alpha)"
    }
}
