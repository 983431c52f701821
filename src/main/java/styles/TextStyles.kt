package styles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.Modifier
import ralvolor.boldTextStyle
import ralvolor.clickableModifier
import ralvolor.regularTextStyle

/** Titles: the bold face. */
fun titleTextStyle(color: Color, fontSize: TextUnit): TextStyle = boldTextStyle(color, fontSize)

/** Body text: the regular face. */
fun bodyTextStyle(color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)

/** Primary text: the bold face. */
fun primaryTextStyle(color: Color, fontSize: TextUnit): TextStyle = boldTextStyle(color, fontSize)

/** Secondary text: the regular face. */
fun secondaryTextStyle(color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)

/** A text that takes taps (a link). */
@androidx.compose.runtime.Composable
fun Modifier.textClickable(onClick: () -> Unit): Modifier = clickableModifier(onClick)
