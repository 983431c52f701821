package unnamed

import androidx.compose.ui.graphics.Color
import ralvolor.setSystemBarsColor
import systemui.AndroidSystemUiController

internal class DineInBoxClickAction(
    private val onDineInBoxClicked: () -> Unit,
    private val window: AndroidSystemUiController
) : () -> Unit {
    /**
     * Same order as SpotlightClickAction: the callback runs first, then the system bars are set to
     * white.
     */
    override fun invoke() {
        onDineInBoxClicked()
        setSystemBarsColor(window, Color.White)
    }
}
