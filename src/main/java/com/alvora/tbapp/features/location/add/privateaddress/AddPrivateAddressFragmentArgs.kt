/*
 * Rebuilds this screen's navigation arguments from a Bundle. Each key is optional, and a missing
 * key falls back to the same default as the constructor.
 */
package com.alvora.tbapp.features.location.add.privateaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.location.models.user.UserAddress
import java.io.Serializable

data class AddPrivateAddressFragmentArgs(
    val isFromQuickSearch: Boolean = false,
    val userAddress: UserAddress? = null,
    val isFromDeeplink: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPrivateAddressFragmentArgs {
            // Sets the class loader so that a parcelled UserAddress can be unmarshalled with the
            // app's classes.
            bundle.classLoader = AddPrivateAddressFragmentArgs::class.java.classLoader

            return AddPrivateAddressFragmentArgs(
                if (bundle.containsKey("isFromQuickSearch")) {
                    bundle.getBoolean("isFromQuickSearch")
                } else {
                    false
                },
                if (bundle.containsKey("userAddress")) {
                    // A runtime guard: reading a UserAddress is only allowed if the class is
                    // Parcelable or Serializable.
                    if (!Parcelable::class.java.isAssignableFrom(UserAddress::class.java) &&
                        !Serializable::class.java.isAssignableFrom(UserAddress::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            UserAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // A null value stored under the key gives a null address. A value of another
                    // type throws ClassCastException.
                    bundle.get("userAddress") as UserAddress?
                } else {
                    null
                },
                if (bundle.containsKey("is_from_deeplink")) {
                    bundle.getBoolean("is_from_deeplink")
                } else {
                    false
                },
            )
        }
    }
}
