package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Paints the status bar with [color] after every successful composition; [darkIcons] picks dark
 * status-bar icons (for a light bar) or light ones.
 */
@Composable
fun SetStatusBarColor(color: Color, darkIcons: Boolean) {
    val systemUiController = rememberSystemUiController()
    SideEffect {
        systemUiController.setStatusBarColor(color = color, darkIcons = darkIcons)
    }
}
