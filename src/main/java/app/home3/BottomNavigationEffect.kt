/*
 * Effect body for DisposableEffect that sets the system bars to the screen background color on
 * entry and returns a result that restores nothing on exit.
 */
package app.home3

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import ralvolor.setSystemBarsColor
import theme.AppColors
import com.google.accompanist.systemuicontroller.SystemUiController

class BottomNavigationEffect(
    private val systemUiController: SystemUiController
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val color = AppColors.ScreenBackground
        setSystemBarsColor(systemUiController, color)
        return NoOpDisposable()
    }
}
