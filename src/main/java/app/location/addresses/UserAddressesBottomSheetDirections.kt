/*
 * Builds the add-location action from the bottom sheet; the address defaults to null, the deeplink
 * flag defaults to false, and quick search is always false.
 */
package app.location.addresses

import com.alvora.tbapp.features.location.models.user.UserAddress

object UserAddressesBottomSheetDirections {

    fun toAddLocation(
        startDestinationId: Int,
        userAddress: UserAddress? = null,
        isFromDeeplink: Boolean = false
    ): ActionUserAddressesToAddLocation {
        return ActionUserAddressesToAddLocation(
            startDestinationId = startDestinationId,
            userAddress = userAddress,
            isFromDeeplink = isFromDeeplink,
            isFromQuickSearch = false
        )
    }
}
