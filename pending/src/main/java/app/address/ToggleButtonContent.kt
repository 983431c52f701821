/*
 * Composes two labels in the button scope. One is tied to toggleState being true and the other to
 * it being false, with the state read once for each.
 */
package app.address

import androidx.compose.runtime.e2_2
import androidx.compose.runtime.r_2
import app.ui.shared.m3_2
import x.j0_2

/** Button content that shows one of two animated labels depending on [toggleState]. */
class ToggleButtonContent(val toggleState: e2_2<Boolean>) : (m3_2, r_2, Int) -> Unit {

    override fun invoke(buttonScope: m3_2, composerFactory: r_2, num: Int) {
        var changed = num
        if ((changed and 6) == 0) {
            // When the bits under mask 6 are clear, 4 is recorded if O reports buttonScope
            // changed, and 2 otherwise.
            changed = changed or if (composerFactory.O(buttonScope)) 4 else 2
        }
        if (composerFactory.t(changed and 1, ((changed and 19) xor 18) != 0)) {
            // (changed and 14) forwards the scope bits to each j0_2.c call.
            j0_2.c(buttonScope, toggleState.getValue(), null, null, null, null, ButtonComposables.toggleOnLabel, composerFactory, (changed and 14) or 1572864, 30)
            j0_2.c(buttonScope, !toggleState.getValue(), null, null, null, null, ButtonComposables.toggleOffLabel, composerFactory, (changed and 14) or 1572864, 30)
        } else {
            composerFactory.H()
        }
    }
}
