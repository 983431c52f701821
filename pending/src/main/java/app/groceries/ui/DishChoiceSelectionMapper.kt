/*
 * Shows MenuLoadingErrorContent with onClick and a modifier from modifierProvider.modify; when
 * composer.t returns false, it skips the group instead.
 */
package app.groceries.ui

import androidx.compose.runtime.Composer
import app.layout.ModifierScope

class DishChoiceSelectionMapper(
    private val modifierProvider: ModifierScope,
    private val onClick: () -> Unit,
) : (i0.f_2, Composer, Int) -> Unit {
    override fun invoke(itemScope: i0.f_2, composer: Composer, changed: Int) {
        // The second argument is false only when (changed and 0x11) equals 16.
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            val modifier = modifierProvider.modify(x1.j_2.a_2)
            MenuLoadingErrorContent(0, composer, onClick, modifier)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
