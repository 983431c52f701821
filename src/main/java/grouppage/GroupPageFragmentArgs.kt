/*
 * Rebuilds the group page's navigation arguments from a Bundle. It reads a required int under
 * group_id, a required non-null UserAddress under address, and an optional GroupPageDeepLink under
 * deep_link. A missing required key or a null address raises IllegalArgumentException. A type that
 * is neither Parcelable nor Serializable raises UnsupportedOperationException.
 */
package grouppage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.deeplink.models.GroupPageDeepLink
import com.alvora.tbapp.features.location.models.user.UserAddress
import java.io.Serializable

data class GroupPageFragmentArgs(
    val groupId: Int,
    val address: UserAddress,
    val deepLink: GroupPageDeepLink? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupPageFragmentArgs {
            val groupId: Int
            // The bundle's class loader is set before any read, so the Parcelable values below can
            // be unmarshalled with this app's classes.
            bundle.classLoader = GroupPageFragmentArgs::class.java.classLoader
            if (bundle.containsKey("group_id")) {
                groupId = bundle.getInt("group_id")
            } else {
                throw IllegalArgumentException("Required argument \"group_id\" is missing and does not have an android:defaultValue")
            }
            val address: UserAddress?
            if (bundle.containsKey("address")) {
                // This check looks at the class, not the stored value. It passes whenever
                // UserAddress is Parcelable or Serializable, and the value is then cast as it is.
                if (Parcelable::class.java.isAssignableFrom(UserAddress::class.java) || Serializable::class.java.isAssignableFrom(UserAddress::class.java)) {
                    address = bundle.get("address") as UserAddress?
                } else {
                    throw UnsupportedOperationException(UserAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (address == null) {
                    throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            // A missing deep_link key gives null. A present key that holds null also gives null
            // without error, which is unlike address.
            val deepLink: GroupPageDeepLink?
            if (bundle.containsKey("deep_link")) {
                if (Parcelable::class.java.isAssignableFrom(GroupPageDeepLink::class.java) || Serializable::class.java.isAssignableFrom(GroupPageDeepLink::class.java)) {
                    deepLink = bundle.get("deep_link") as GroupPageDeepLink?
                } else {
                    throw UnsupportedOperationException(GroupPageDeepLink::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                deepLink = null
            }
            return GroupPageFragmentArgs(groupId, address, deepLink)
        }
    }
}
