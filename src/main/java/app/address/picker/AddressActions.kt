package app.address.picker

import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * What the house-number and address screens hand back to their host: the address to save, or a
 * dismissal (a BaseFragment host answers dismiss() itself).
 */
interface AddressActions {
    fun saveAddress(userAddress: UserAddress)

    fun dismiss()
}
