package app.ui.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle

/** Body text: the regular face in the given colour and size. */
fun bodyTextStyle(color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)

/** Label text (action labels, tags): the bold face in the given colour and size. */
fun labelTextStyle(color: Color, fontSize: TextUnit): TextStyle = boldTextStyle(color, fontSize)
