/*
 * Callbacks for the address editor: an address was chosen, the edit was cancelled, or the editor
 * was dismissed.
 */
package editaddress

import app.events4.DismissListener
import com.alvora.tbapp.features.location.models.user.UserAddress

interface AddressEditListener : DismissListener {
    fun onAddressSelected(address: UserAddress)
    fun onCancel()
}
