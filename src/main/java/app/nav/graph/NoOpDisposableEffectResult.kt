package app.nav.graph

import androidx.compose.runtime.DisposableEffectResult

/** The result of an effect that has nothing to undo when it leaves the composition. */
class NoOpDisposableEffectResult : DisposableEffectResult {
    override fun dispose() {
    }
}
