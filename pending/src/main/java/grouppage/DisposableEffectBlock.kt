package grouppage

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import sdk.init.x0_2
import ef.a_2
import ef.b_2

class DisposableEffectBlock(store: a_2, val enabled: Boolean) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * The store parameter is typed a_2 but held as b_2, so a_2 must be a b_2 subtype.
     */
    val store: b_2 = store

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        b_2.a(store, x0_2.k, enabled)
        return NoOpDisposable()
    }
}
