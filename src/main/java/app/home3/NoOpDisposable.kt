/*
 * Disposable result whose dispose does nothing, so leaving the effect undoes nothing.
 */
package app.home3

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
