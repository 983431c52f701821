/*
 * A lazy-list item lambda that shows DisclaimerHeader with the current titleState text, and calls
 * composer.H() instead when the check on the changed bits fails.
 */
package app.dish.additionalinfo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import ui.lazy.list.f_2

class MoneyCardHeaderItem(
    @JvmField val titleState: MutableState<String>
) : (f_2, Composer, Int) -> Unit {

    override fun invoke(itemScope: f_2, composer: Composer, changed: Int) {
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            DisclaimerHeader(titleState.value, composer, 0)
        } else {
            composer.H()
        }
    }
}
