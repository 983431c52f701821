/*
 * Adds to DismissListener a callback that receives a chosen UserAddress.
 */
package app.address.ui

import app.events4.DismissListener
import com.alvora.tbapp.features.location.models.user.UserAddress

interface AddressSelectionListener : DismissListener {
    fun onAddressSelected(address: UserAddress)
}
