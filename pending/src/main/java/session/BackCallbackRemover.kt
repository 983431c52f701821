/*
 * Removes a Compose back handler state from its dispatcher when the DisposableEffect that
 * registered it is disposed.
 */
package session

import androidx.compose.runtime.DisposableEffectResult
import backhandling.BackHandlerDispatcher

class BackCallbackRemover(
    private val dispatcher: BackHandlerDispatcher,
    private val callback: ComposeBackHandlerState,
) : DisposableEffectResult {
    override fun dispose() {
        dispatcher.remove(callback)
    }
}
