/*
 * Unregisters a global layout listener from the view's tree observer when the owning
 * DisposableEffect leaves composition or restarts.
 */
package app.ui.compose2

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

class GlobalLayoutListenerDisposable(
    private val view: View,
    private val listener: GlobalLayoutListener
) : DisposableEffectResult {

    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
