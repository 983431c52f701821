/*
 * Draws one entry of an address list by index: a themed divider followed by addressItem. The entry
 * is marked selected when it equals the shared selection state. Clicking sets that state through a
 * SelectAddressAction that is kept per address, so every entry reads and writes the same
 * MutableState.
 */
package app.cards.delivery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import com.alvora.tbapp.features.location.models.user.UserAddress
import app.lambdas.a8_2
import app.ui.compose2.ThemeColors

class AddressItemRenderer(
    private val addresses: List<UserAddress>,
    private val selectedAddress: MutableState<UserAddress?>
) : (i0.f_2, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: i0.f_2, index: Int, composer: Composer, changed: Int) {
        // itemScope adds bit 4 or 2, and index adds 32 or 16, each only when changed carries no
        // bits for it yet.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.O(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        if (composer.t(dirty and 1, (dirty and 0x93) != 146)) {
            // index must lie within addresses, or the list access throws.
            val address = addresses[index]
            composer.P(507519680)
            a8_2.a(null, 1, ThemeColors.divider, composer, 432, 1)
            // Selection uses equals, so UserAddress values that compare equal all show as
            // selected.
            val selected = selectedAddress.value == address
            val addressChanged = composer.D(address)
            var selectAction = composer.B()
            if (addressChanged || selectAction == Composer.a_2.a) {
                selectAction = SelectAddressAction(address, selectedAddress)
                composer.u(selectAction)
            }
            addressItem(address, selected, selectAction as () -> Unit, composer, 0)
            composer.J()
        } else {
            composer.H()
        }
    }
}
