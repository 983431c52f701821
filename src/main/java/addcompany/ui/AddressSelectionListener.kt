package addcompany.ui

import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * Told by the add-company-address screen when a company address was added and chosen, or when the
 * screen is left.
 */
interface AddressSelectionListener {
    fun onAddressSelected(address: UserAddress)

    fun dismiss()
}
