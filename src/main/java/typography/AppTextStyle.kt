package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import ralvolor.regularTextStyle

/** The app's text style for a colour and size: the regular face. */
fun appTextStyle(color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)
