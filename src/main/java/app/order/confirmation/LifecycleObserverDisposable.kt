/*
 * Lets a DisposableEffect undo its work: when the effect leaves composition or restarts, dispose
 * removes the observer from that lifecycle.
 */
package app.order.confirmation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class LifecycleObserverDisposable(
    @JvmField val lifecycle: Lifecycle,
    @JvmField val observer: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
