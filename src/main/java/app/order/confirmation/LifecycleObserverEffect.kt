/*
 * Wraps a DisposableEffect body as a reusable function object. Each run builds an observer over
 * the shared int and date-time states, adds it to the lifecycle, and returns a result holding
 * both.
 */
package app.order.confirmation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.Lifecycle
import java.time.ZonedDateTime

class LifecycleObserverEffect(
    private val lifecycle: Lifecycle,
    private val state: MutableState<ZonedDateTime>,
    private val callback: MutableIntState,
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = FakeCounterObserver(callback, state)
        lifecycle.addObserver(observer)
        // Passing the same observer instance ties this registration to its disposal.
        return LifecycleObserverDisposable(lifecycle, observer)
    }
}
