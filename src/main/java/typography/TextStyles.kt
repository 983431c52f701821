package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle

/**
 * The app's named text styles: titles, selected items and primary text use the bold face; body,
 * unselected items and secondary text the regular face.
 */
object TextStyles {
    fun titleStyle(color: Color, fontSize: TextUnit): TextStyle = boldTextStyle(color, fontSize)

    fun bodyStyle(color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)

    fun textStyle(color: Color, fontSize: TextUnit): TextStyle = boldTextStyle(color, fontSize)

    fun selectedStyle(color: Color, fontSize: TextUnit): TextStyle = boldTextStyle(color, fontSize)

    fun unselectedStyle(color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)

    fun primary(color: Color, fontSize: TextUnit): TextStyle = boldTextStyle(color, fontSize)

    fun secondary(color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)

    fun bold(color: Color, fontSize: TextUnit): TextStyle = boldTextStyle(color, fontSize)

    fun regular(color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)
}
