package app.ui.colors

import androidx.compose.ui.graphics.Color

/** Text in the accent colour, for values that should stand out. */
val AccentTextColor = Color(0xFFFF8000)
