/*
 * Removes a back callback from its dispatcher when the Compose effect that added it is disposed.
 */
package session

import androidx.compose.runtime.DisposableEffectResult
import backhandling.BackHandlerDispatcher

class BackCallbackDisposable(
    private val dispatcher: BackHandlerDispatcher,
    private val callback: BackHandlerCallback,
) : DisposableEffectResult {
    override fun dispose() {
        dispatcher.remove(callback)
    }
}
