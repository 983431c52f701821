package ui.text.style

import sdk.init.AccentColor
import sdk.init.Brush

/**
 * Specifies the text fill: a [ColorStyle], a [BrushStyle], or [Unspecified] for the lack of a value.
 */
sealed interface TextForegroundStyle {

    /**
     * NaN marks an unset alpha, as on Unspecified, and merge then keeps the other style's alpha.
     */
    val alpha: Float

    /**
     * Color of the text.
     */
    val color: Long

    /**
     * The brush of this style, or null if it has none.
     */
    val brush: Brush?

    /**
     * Returns this style unless it is [Unspecified], otherwise we resolve [block] into a new
     * [TextForegroundStyle] and return that instead.
     */
    fun takeOrElse(block: () -> TextForegroundStyle): TextForegroundStyle =
        if (this != Unspecified) this else block()

    /**
     * Merges this [TextForegroundStyle] with another [TextForegroundStyle].
     *
     * If both styles are [BrushStyle]s, the result has the brush of [other] and the [alpha]
     * of [other], or this [alpha] if the one of [other] is [Float.NaN].
     *
     * If only one of the styles is a [BrushStyle], that style is returned.
     *
     * Otherwise [other] is returned, unless it is [Unspecified], in which case this
     * [TextForegroundStyle] is returned.
     */
    fun merge(other: TextForegroundStyle): TextForegroundStyle {
        return when {
            // Example: this alpha 0.5 and other alpha NaN give a style with other's brush and
            // alpha 0.5.
            other is BrushStyle && this is BrushStyle -> BrushStyle(
                other.brush,
                if (other.alpha.isNaN()) this.alpha else other.alpha
            )
            // A brush style wins over a style without a brush, whichever side it is on.
            other is BrushStyle && this !is BrushStyle -> other
            other !is BrushStyle && this is BrushStyle -> this
            else -> {
                other.takeOrElse { this }
            }
        }
    }

    /**
     * Specifies no text fill.
     */
    object Unspecified : TextForegroundStyle {
        override val alpha: Float
            get() = Float.NaN
        override val color: Long
            get() = AccentColor.Unspecified
        override val brush: Brush?
            get() = null
    }
}
