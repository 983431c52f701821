package app.ui.colors

import androidx.compose.ui.graphics.Color

/**
 * Colours of the dialog text buttons.
 */
object AppColors {
    /** Text of the OK and Cancel buttons: the brand orange. */
    val textButtonColor = Color(0xFFFF8000)
}
