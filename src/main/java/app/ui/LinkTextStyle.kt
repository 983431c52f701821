package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import ralvolor.regularTextStyle

/** The regular text style, underlined, for text that acts as a link. */
fun linkTextStyle(color: Color, fontSize: TextUnit): TextStyle =
    regularTextStyle(color, fontSize, textDecoration = TextDecoration.Underline)
