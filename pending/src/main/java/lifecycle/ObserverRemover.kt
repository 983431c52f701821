/*
 * Implements DisposableEffectResult: when disposed, it hands the stored observer to the owner's r
 * call.
 */
package lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.q0_2

class ObserverRemover(private val lifecycleOwner: q0_2, private val observer: LifecycleEventObserver) : DisposableEffectResult {
    override fun dispose() = lifecycleOwner.r(observer)
}
