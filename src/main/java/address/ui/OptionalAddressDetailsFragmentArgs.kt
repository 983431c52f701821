/*
 * Holds the address details screen's two navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads the deeplink flag only when BundleUtils.hasArgument reports it, falling back to
 * false. It then demands the address entry, throwing IllegalArgumentException if the key is absent
 * or holds null.
 */
package address.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import navigation.BundleUtils
import com.alvora.tbapp.features.location.models.user.UserAddress
import java.io.Serializable

data class OptionalAddressDetailsFragmentArgs(
        val userAddress: UserAddress,
        val isFromDeeplink: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OptionalAddressDetailsFragmentArgs {
            val isFromDeeplink: Boolean = if (BundleUtils.hasArgument(bundle, "bundle",
                            OptionalAddressDetailsFragmentArgs::class.java, "is_from_deeplink"))
                bundle.getBoolean("is_from_deeplink")
            else
                false
            // The expected key is the property name taken through a property reference, so
            // renaming userAddress changes the Bundle key callers must use.
            if (!bundle.containsKey(OptionalAddressDetailsFragmentArgs::userAddress.name)) {
                throw IllegalArgumentException("Required argument \"" +
                        OptionalAddressDetailsFragmentArgs::userAddress.name + "\" is missing and " +
                        "does not have an android:defaultValue"
                )
            }
            // The branch depends only on the fixed UserAddress class, so every call takes the same
            // path.
            val userAddress: UserAddress?
            if (Parcelable::class.java.isAssignableFrom(UserAddress::class.java)
                    || Serializable::class.java.isAssignableFrom(UserAddress::class.java)) {
                // The cast is to a nullable type so a stored null reaches the explicit check
                // below; a value of another type fails here with ClassCastException.
                userAddress = bundle[OptionalAddressDetailsFragmentArgs::userAddress.name] as UserAddress?
                if (userAddress == null) {
                    throw IllegalArgumentException("Argument \"" +
                            OptionalAddressDetailsFragmentArgs::userAddress.name + "\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(UserAddress::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return OptionalAddressDetailsFragmentArgs(userAddress, isFromDeeplink)
        }
    }
}
