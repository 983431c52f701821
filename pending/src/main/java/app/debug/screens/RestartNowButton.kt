/*
 * Supplies the text-button label "Yes, restart now" in the bold text style with
 * ColorTokens.confirmTextColor; DebugComposables2.restartButtonLambda holds the one shared
 * instance.
 */
package app.debug.screens

import app.groceries.ui.ColorTokens
import ralvolor.RalvoLorKt
import app.ui.shared.m3_2
import app.lambdas.yj_2

class RestartNowButton : (m3_2, androidx.compose.runtime.r_2, Int) -> Unit {
    override fun invoke(TextButton: m3_2, composer: androidx.compose.runtime.r_2, changed: Int) {
        // With changed = 0x10 the second argument is false, so the else branch calls composer.H
        // and emits no text.
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            yj_2.b(
                "Yes, restart now",
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                RalvoLorKt.boldTextStyleDefaults(
                    0, 12, ColorTokens.confirmTextColor, w3.u_2.d(16)
                ),
                composer,
                6,
                0,
                131070
            )
        } else {
            composer.H()
        }
    }
}
