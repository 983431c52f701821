package grouppage

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import sdk.init.x0_2
import ef.a_2
import com.google.accompanist.systemuicontroller.SystemUiController

class DisposableEffectBlock(store: a_2, val enabled: Boolean) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * The store parameter is typed a_2 but held as SystemUiController, so a_2 must be a SystemUiController subtype.
     */
    val store: SystemUiController = store

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        SystemUiController.a(store, x0_2.k, enabled)
        return NoOpDisposable()
    }
}
