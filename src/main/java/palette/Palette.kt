package palette

import androidx.compose.ui.graphics.Color
import theme.AppColors

/** Colours of the billing and money-card screens. */
object Palette {
    val textPrimary = AppColors.textPrimary
    val error = AppColors.error
    val divider = AppColors.divider

    @get:JvmName("getDividerUpper")
    val Divider = divider
}

/** Colour roles of the billing report. */
object PaletteColors {
    val divider = Palette.divider
}

/** Colours of card surfaces. */
object SurfaceColors {
    val card = Color(0xFFF7F7F8)
}

/** The colour of separator lines. */
object Separator {
    val color = Palette.divider
}
