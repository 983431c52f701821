package app.order.confirmation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.c2_2
import androidx.lifecycle.Lifecycle

class LifecycleObserverEffect(
    private val lifecycle: Lifecycle,
    private val state: MutableState<Any?>,
    private val callback: c2_2,
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    /**
     * Each run of the effect creates and registers a new observer. The returned result pairs that
     * observer with the lifecycle it was added to.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = FakeCounterObserver(callback, state)
        lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycle, observer)
    }
}
