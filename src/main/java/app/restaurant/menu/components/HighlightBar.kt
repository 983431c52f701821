package app.restaurant.menu.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.SetStatusBarColor

/** A menu screen's status bar: painted [color], with dark icons when [darkIcons]. */
@Composable
fun HighlightBar(color: Color, darkIcons: Boolean) = SetStatusBarColor(color, darkIcons)
