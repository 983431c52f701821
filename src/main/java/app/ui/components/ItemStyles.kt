package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle

/** A value shown in a list item: the bold face. */
fun valueTextStyle(color: Color, fontSize: TextUnit): TextStyle = boldTextStyle(color, fontSize)

/** The label next to a value: the regular face. */
fun labelTextStyle(color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)

/** Makes a whole list item clickable, with the default press feedback. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = composed {
    clickable(onClick = onClick)
}
