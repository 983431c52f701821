package styles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle

/** Titles: the bold face. */
fun titleTextStyle(color: Color, fontSize: TextUnit): TextStyle = boldTextStyle(color, fontSize)

/** Body text: the regular face. */
fun bodyTextStyle(color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)
