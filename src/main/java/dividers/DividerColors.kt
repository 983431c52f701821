package dividers

import palette.Palette

/** The colour of the money-card forms' dividers. */
object DividerColors {
    val color = Palette.divider
}
