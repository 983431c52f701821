package com.alvora.tbapp.features.location.add.privateaddress

import androidx.navigation.NavDirections
import com.alvora.tbapp.features.location.models.user.UserAddress
import location.permission.ActionAddPrivateAddressFragmentToHouseNumberMissingFragment
import location.permission.ActionAddPrivateAddressToOptionalAddressDetails

/**
 * The add-private-address screen's actions: on to the optional details, or to the house number
 * step when the chosen address has none. Both carry the address and the deeplink flag, under the
 * argument names that each destination reads.
 */
object AddPrivateAddressFragmentDirections {

    fun actionAddPrivateAddressToOptionalAddressDetails(userAddress: UserAddress, isFromDeeplink: Boolean): NavDirections =
        ActionAddPrivateAddressToOptionalAddressDetails(userAddress, isFromDeeplink)

    fun actionAddPrivateAddressToHouseNumberMissing(userAddress: UserAddress, isFromDeeplink: Boolean): NavDirections =
        ActionAddPrivateAddressFragmentToHouseNumberMissingFragment(userAddress, isFromDeeplink)
}
