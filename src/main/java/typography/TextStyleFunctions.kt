package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle

/** Body text: the regular face. */
fun textStyle(color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)

/** Primary text: the bold face. */
fun primaryTextStyle(color: Color, fontSize: TextUnit): TextStyle = boldTextStyle(color, fontSize)

/** Secondary text: the regular face. */
fun secondaryTextStyle(color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)

/** The bold and regular faces, named for callers that pick the weight by name. */
object ColorTokensTextStyles {
    fun bold(color: Color, fontSize: TextUnit): TextStyle = boldTextStyle(color, fontSize)

    fun regular(color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)
}
