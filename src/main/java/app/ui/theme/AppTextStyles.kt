package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import ralvolor.boldTextStyle
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle

/**
 * The app's text styles by role: bold for titles and primary actions, regular for body text and
 * secondary actions. [primaryTextStyle] and [secondaryTextStyle] take the text alignment and
 * defaults mask as their call sites pass them (see [regularTextStyle]).
 */
object AppTextStyles {
    fun bold(color: Color, fontSize: TextUnit): TextStyle = boldTextStyle(color, fontSize)

    fun regular(color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)

    fun primaryTextStyle(textAlign: Int, defaults: Int, color: Color, fontSize: TextUnit): TextStyle =
        boldTextStyleDefaults(textAlign, defaults, color, fontSize)

    fun secondaryTextStyle(textAlign: Int, defaults: Int, color: Color, fontSize: TextUnit): TextStyle =
        regularTextStyle(textAlign, defaults, color, fontSize)
}
