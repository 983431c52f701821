/*
 * Stores each address it receives into the shared address state, replacing the previous value, so
 * anything reading that state sees the latest selection.
 */
package app.checkout2

import androidx.compose.runtime.MutableState
import address.AddressDetails

internal class AddressSelectionHandler(
    private val addressState: MutableState<AddressDetails?>
): Function1<AddressDetails, Unit> {
    override fun invoke(
        address: AddressDetails,
    ) {
        addressState.value = address
    }
}
