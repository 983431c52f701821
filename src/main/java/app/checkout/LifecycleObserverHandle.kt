/*
 * Returned from a disposable effect, it removes the observer from the owner's lifecycle on
 * dispose, so the observer gets no further events.
 */
package app.checkout

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverHandle(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ResumeVisibilityObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
