/*
 * Rebuilds the bottom sheet's navigation arguments from a Bundle and checks them in order: the key
 * must be present, UserAddress must be Parcelable or Serializable, and the stored value must not
 * be null.
 */
package order.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.location.models.user.UserAddress
import java.io.Serializable
import navigation.BundleUtils

data class OrderAddressBottomSheetArgs(val address: UserAddress) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderAddressBottomSheetArgs {
            // Checking presence first tells a missing key apart from a key holding null; require
            // throws IllegalArgumentException with this message.
            require(BundleUtils.hasArgument(
                bundle,
                "bundle",
                OrderAddressBottomSheetArgs::class.java,
                "address"
            )) {
                "Required argument \"address\" is missing and does not have an android:defaultValue"
            }

            // This test looks at the class, not the value, so it gives the same result on every
            // call.
            val address =
                if (Parcelable::class.java.isAssignableFrom(UserAddress::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserAddress::class.java)
                ) {
                    // The nullable cast lets a stored null reach the next check, while a value of
                    // another type throws ClassCastException.
                    bundle.get("address") as UserAddress?
                } else {
                    throw UnsupportedOperationException(
                        UserAddress::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            requireNotNull(address) {
                "Argument \"address\" is marked as non-null but was passed a null value."
            }
            return OrderAddressBottomSheetArgs(address)
        }
    }
}
