/*
 * Click handler for the badge: runs onDineInBoxClicked first, then passes the controller and white
 * to setSystemBarsColor.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import ralvolor.setSystemBarsColor
import com.google.accompanist.systemuicontroller.SystemUiController

internal class DineInBoxClickAction(
    private val onDineInBoxClicked: () -> Unit,
    private val window: SystemUiController
) : () -> Unit {
    override fun invoke() {
        onDineInBoxClicked()
        setSystemBarsColor(window, Color.White)
    }
}
