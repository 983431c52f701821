/*
 * Adapts a three-string address callback into an AddressSelected event sent to the view model's
 * onAction, keeping field name, address id and text in that order.
 */
package app.accountupdate

import activation.update.UpdateUserDetailsBaseViewModel
import update.presentation.UpdateUserDetailsEvent

internal class AddressChangeCallback(private val store: UpdateUserDetailsBaseViewModel) :
    (String, String, String) -> Unit {
    override fun invoke(fieldName: String, addressId: String, addressText: String) =
        store.onAction(
            UpdateUserDetailsEvent.AddressSelected(
                fieldName,
                addressId,
                addressText
            )
        )
}
