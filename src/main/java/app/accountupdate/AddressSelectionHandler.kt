/*
 * Binds a field to an address-pick callback, putting that field's name before the address id and
 * text when forwarding.
 */
package app.accountupdate

import com.alvora.tbapp.features.activation.update.models.fields.UserInfoField

internal class AddressSelectionHandler(private val onAddressSelected: (String, String, String) -> Unit, private val field: UserInfoField)

: (String, String) -> Unit {

    override fun invoke(addressId: String, addressText: String) = onAddressSelected(field.fieldName, addressId, addressText)

}
