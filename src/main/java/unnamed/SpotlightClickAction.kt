/*
 * Click handler for the close icon: runs onClick first, then passes the controller and white to
 * setSystemBarsColor.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import ralvolor.setSystemBarsColor
import com.google.accompanist.systemuicontroller.SystemUiController

internal class SpotlightClickAction(
    private val onClick: () -> Unit,
    private val window: SystemUiController
) : () -> Unit {
    override fun invoke() {
        onClick()
        setSystemBarsColor(window, Color.White)
    }
}
