/*
 * Sets the system bars to the ColorTokens.SystemBars color each time the effect runs, then hands
 * back a SystemBarsEffect.NoOpDisposable as the effect's result.
 */
package app.compose4

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.groceries.ui.ColorTokens
import ralvolor.setSystemBarsColor
import functional.Invokable
import systembars.AndroidSystemBarsController
import systembars.SystemBarsController

class DisposableEffectCallback(
    handler: AndroidSystemBarsController,
) : Invokable<DisposableEffectScope, DisposableEffectResult> {

    /**
     * Stored as the SystemBarsController interface, which the Android controller must implement
     * for this assignment to compile.
     */
    private val handler: SystemBarsController = handler

    /**
     * The scope argument is not used.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        setSystemBarsColor(
            handler = handler,
            color = ColorTokens.SystemBars,
        )
        return SystemBarsEffect.NoOpDisposable()
    }
}
