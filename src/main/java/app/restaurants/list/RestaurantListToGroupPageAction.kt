/*
 * Navigation directions to the group page graph. They carry a group id and a user address, compare
 * by value on those two fields, and build a fresh Bundle each time arguments is read.
 */
package app.restaurants.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.deeplink.models.GroupPageDeepLink
import com.alvora.tbapp.features.location.models.user.UserAddress
import java.io.Serializable

class RestaurantListToGroupPageAction(
    val groupId: Int,
    val address: UserAddress
) : NavDirections {

    override val actionId: Int = R.id.action_restaurantList_to_group_page_nav_graph

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestaurantListToGroupPageAction) return false
        if (groupId != other.groupId) return false
        if (address != other.address) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal actions always hash alike; for example,
        // groupId 2 with an address hash of 5 gives 31 * (31 * 2 + 5) = 2077.
        return 31 * (31 * groupId.hashCode() + address.hashCode())
    }

    override fun toString(): String {
        return "ActionRestaurantListToGroupPageNavGraph(groupId=$groupId, address=$address, deepLink=null)"
    }

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putInt("group_id", groupId)
            // The address is stored as Parcelable if UserAddress implements that interface,
            // otherwise as Serializable. Any other type throws before the bundle is returned.
            if (Parcelable::class.java.isAssignableFrom(UserAddress::class.java)) {
                bundle.putParcelable("address", address as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserAddress::class.java)) {
                bundle.putSerializable("address", address as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${UserAddress::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // deep_link is always written as null under whichever interface GroupPageDeepLink
            // implements, and the key is left out when it implements neither.
            if (Parcelable::class.java.isAssignableFrom(GroupPageDeepLink::class.java)) {
                bundle.putParcelable("deep_link", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GroupPageDeepLink::class.java)) {
                bundle.putSerializable("deep_link", null as Serializable?)
            }
            return bundle
        }
}
