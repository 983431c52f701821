/*
 * A DisposableEffectResult whose dispose does nothing, for effects that need no cleanup.
 */
package app.shoppingcart.compose

import androidx.compose.runtime.DisposableEffectResult

internal class EmptyDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
