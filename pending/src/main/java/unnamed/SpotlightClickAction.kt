package unnamed

import androidx.compose.ui.graphics.Color
import ralvolor.setSystemBarsColor
import systemui.AndroidSystemUiController

internal class SpotlightClickAction(
    private val onClick: () -> Unit,
    private val window: AndroidSystemUiController
) : () -> Unit {
    /**
     * The callback runs first; the system bars are then set to white.
     */
    override fun invoke() {
        onClick()
        setSystemBarsColor(window, Color.White)
    }
}
