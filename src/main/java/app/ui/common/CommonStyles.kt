package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import ralvolor.clickableModifier

/** The app's regular text style. */
fun regularTextStyle(color: Color, fontSize: TextUnit): TextStyle = ralvolor.regularTextStyle(color, fontSize)

/** The regular face at medium weight. */
fun mediumTextStyle(color: Color, fontSize: TextUnit): TextStyle = ralvolor.regularTextStyle(color, fontSize).copy(fontWeight = FontWeight.Medium)

/** A tap that shows no ripple. */
@Composable
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = clickableModifier(onClick)
