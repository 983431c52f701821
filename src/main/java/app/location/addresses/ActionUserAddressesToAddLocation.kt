/*
 * Defines a navigation action that carries a start destination, an optional address and two origin
 * flags to the add-location graph; arguments packs them into a fresh Bundle on each read.
 */
package app.location.addresses

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import java.io.Serializable

data class ActionUserAddressesToAddLocation(
    val startDestinationId: Int,
    val userAddress: UserAddress?,
    val isFromDeeplink: Boolean,
    val isFromQuickSearch: Boolean
) : NavDirections {

    override val actionId: Int = R.id.action_user_addresses_bottom_sheet_to_add_location_nav_graph

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("start_destination_id", startDestinationId)

            // The address type is checked by reflection, and if UserAddress is neither Parcelable
            // nor Serializable, no address key is written.
            when {
                Parcelable::class.java.isAssignableFrom(UserAddress::class.java) -> {
                    // A null address is stored as a null value under the key, not skipped.
                    putParcelable("userAddress", userAddress as Parcelable?)
                }
                Serializable::class.java.isAssignableFrom(UserAddress::class.java) -> {
                    putSerializable("userAddress", userAddress as Serializable?)
                }
            }

            putBoolean("is_from_deeplink", isFromDeeplink)
            // This key uses camel case, unlike the snake-case keys above, so readers must match it
            // exactly.
            putBoolean("isFromQuickSearch", isFromQuickSearch)
        }

    override fun toString(): String {
        return "ActionUserAddressesBottomSheetToAddLocationNavGraph(" +
            "startDestinationId=$startDestinationId, " +
            "userAddress=$userAddress, " +
            "isFromDeeplink=$isFromDeeplink, " +
            "isFromQuickSearch=$isFromQuickSearch)"
    }
}
