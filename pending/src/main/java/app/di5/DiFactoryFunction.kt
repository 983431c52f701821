/*
 * Composes six placeholder items in a loop, marking only index 0 as selected and giving each a
 * remembered no-op click action.
 */
package app.di5

import androidx.compose.runtime.Composer
import restaurant.menu.compose.LayoutSpecs
import restaurant.menu.compose.NoOpAction
import app.draggable.d8_2
import sdk.init.a2_2
import sdk.init.x0_2
import app.ui.shared.p3_2

/** Six disabled items where only the first one is selected. */
val placeholderItems: (Composer, Int) -> Unit = { composer, changed ->
    if (composer.t(changed and 1, (changed and 3) != 2)) {
        for (index in 0 until 6) {
            val modifier = a0.p_2.b(p3_2.c, x0_2.f, a2_2.a)
            val selected = index == 0
            // This remember runs once per iteration, so six slots are kept, each holding its own
            // NoOpAction that is created on first composition and reused afterwards.
            var onClick = composer.rememberedValue()
            if (onClick === Composer.Empty) {
                onClick = NoOpAction()
                composer.updateRememberedValue(onClick)
            }
            d8_2.a(selected, onClick as NoOpAction, modifier, false, LayoutSpecs.itemContent, 0L, 0L, composer, 25008)
        }
    } else {
        composer.skipToGroupEnd()
    }
}
