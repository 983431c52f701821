/*
 * Supplies the text-button content that shows "Cancel" in the regular text style with
 * AccentColor.cancelTextColor; when the changed check fails it calls composer.H and emits no text.
 */
package app.debug.screens

import ralvolor.RalvoLorKt
import app.ui.shared.m3_2
import app.lambdas.yj_2
import sdk.init.AccentColor

class CancelButton2 : (m3_2, androidx.compose.runtime.r_2, Int) -> Unit {
    override fun invoke(TextButton: m3_2, composer: androidx.compose.runtime.r_2, changed: Int) {
        if (composer.t(changed and 1, (changed and 0x11) != 16)) yj_2.b("Cancel", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, RalvoLorKt.regularTextStyle(0, 28, AccentColor.cancelTextColor, w3.u_2.d(16)), composer, 6, 0, 131070) else composer.H()
    }
}
