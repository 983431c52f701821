/*
 * Declares the screen's event callbacks on top of DismissListener. ClickAction calls dismiss() on
 * it, and PermissionDialogConfirmAction receives it.
 */
package app.address

import app.events4.DismissListener
import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * Interface to handle screen interactions.
 */
interface AddressSearchCallbacks : DismissListener {
    fun onDismiss()
    fun onRetry()
    fun onAddressSelected(selectedAddress: UserAddress)
    fun onAddressRemoved(selectedAddress: UserAddress)
    fun onNewAddressRequested()
}
