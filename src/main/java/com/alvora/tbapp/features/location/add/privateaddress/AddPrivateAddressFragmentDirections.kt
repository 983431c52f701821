package com.alvora.tbapp.features.location.add.privateaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * The add-private-address screen's actions: on to the optional details, or to the house number
 * step when the chosen address has none. Both carry the address and the deeplink flag.
 */
object AddPrivateAddressFragmentDirections {

    fun actionAddPrivateAddressToOptionalAddressDetails(userAddress: UserAddress, isFromDeeplink: Boolean): NavDirections =
        AddressAction(R.id.action_addPrivateAddress_to_OptionalAddressDetails, userAddress, isFromDeeplink)

    fun actionAddPrivateAddressToHouseNumberMissing(userAddress: UserAddress, isFromDeeplink: Boolean): NavDirections =
        AddressAction(R.id.action_addPrivateAddressFragment_to_houseNumberMissingFragment, userAddress, isFromDeeplink)

    private data class AddressAction(
        override val actionId: Int,
        val userAddress: UserAddress,
        val isFromDeeplink: Boolean,
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                putParcelable("userAddress", userAddress as Parcelable)
                putBoolean("is_from_deeplink", isFromDeeplink)
            }
    }
}
