/*
 * Composable content body that emits an empty group while the addresses state is null. Once the
 * state holds a list, it passes a padding-adjusted modifier and a remembered
 * AddressListContentLambda (variant 0) to i0.e_2.a.
 */
package app.cards.delivery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import app.ui.shared.u2_2
import app.ui.shared.x2_2
import ui.lazy.list.j0_2
import moneycard.management.AddressCardDeliveryFragmentArgs

class AddressListLambda constructor(
    addressesState: MutableState<*>,
    val cardRequest: AddressCardDeliveryFragmentArgs,
    val addressState: MutableState<*>,
) : (x2_2, Composer, Int) -> Unit {
    val addressesState: State<*> = addressesState

    override fun invoke(padding: x2_2, composer: Composer, changed: Int) {
        var changed = changed
        // When bits 0x6 of changed are clear, they are filled from composer.O(padding): 0x4 if it
        // returns true, else 0x2. For example, changed 0 becomes 0x4 or 0x2.
        if (changed and 0x6 == 0) {
            changed = (changed or if (composer.O(padding)) 0x4 else 0x2)
        }
        if (composer.t(changed and 0x1, changed and 0x13 != 0x12)) {
            val addressesList = addressesState.value as List<*>?
            if (addressesList == null) {
                composer.P(221219529)
                composer.J()
            } else {
                composer.P(221219530)
                val modifier = u2_2.e(x1.j_2.a_2.a, padding)
                val request = cardRequest
                val invalid = composer.O(request) or composer.D(addressesList)
                var content = composer.B()
                // The content lambda is rebuilt only when composer.O or composer.D reports a
                // difference in the request or list, or when nothing has been stored yet.
                // Otherwise the stored instance is reused.
                if (invalid || content === Composer.a_2.a) {
                    content = AddressListContentLambda(addressesList, request, addressState, 0)
                    composer.u(content)
                }
                @Suppress("UNCHECKED_CAST")
                i0.e_2.a(
                    modifier, null, null, null, null, null, false, null, content as (j0_2) -> Unit, composer, 0, 510
                )
                composer.J()
            }
        } else {
            composer.H()
        }
    }
}
