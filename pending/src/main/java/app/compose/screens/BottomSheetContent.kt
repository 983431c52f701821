/*
 * Bottom sheet body: when composer.t accepts the flag test, it shows
 * RegisterScreen.ExistingAccountDialog with the stored content callback and a modifier from
 * g0.q4_2.b; otherwise it calls composer.H.
 */
package app.compose.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class BottomSheetContent(
    val content: () -> Unit,
) : Function3<g0.c0_2, Composer, Int, Unit> {
    override fun invoke(modalBottomSheetScope: g0.c0_2, composer: Composer, int: Int) {
        if (composer.t(int and 1, (int and 17) != 16)) {
            val modifier = g0.q4_2.b(Modifier)
            RegisterScreen.ExistingAccountDialog(0, composer, content, modifier)
        } else {
            composer.H()
        }
    }
}
