package app.order.confirmation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.y_2

/**
 * Compose calls dispose when the effect leaves composition or its keys change.
 */
class LifecycleObserverDisposable(
    @JvmField val lifecycle: y_2,
    @JvmField val observer: ConfirmationLifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.d(observer)
    }
}
