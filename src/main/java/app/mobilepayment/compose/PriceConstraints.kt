package app.mobilepayment.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle

/**
 * Text styles of the money-card amounts. Each takes the text alignment, the mask of arguments left
 * at their defaults, the colour and the font size, as the shared text styles do.
 */
object PriceConstraints {

    /** Regular weight, for labels. */
    fun regularStyle(textAlign: Int, defaults: Int, color: Color, fontSize: TextUnit): TextStyle =
        regularTextStyle(textAlign, defaults, color, fontSize)

    /** Bold, for amounts. */
    fun numberStyle(textAlign: Int, defaults: Int, color: Color, fontSize: TextUnit): TextStyle =
        boldTextStyleDefaults(textAlign, defaults, color, fontSize)
}
