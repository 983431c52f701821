/*
 * Rebuilds the edit screen's single required argument from a Bundle. It checks in turn that the
 * key is present, that UserAddress is a bundle-storable type, and that the stored value is not
 * null. Each failed check throws rather than returning defaults.
 */
package com.alvora.tbapp.features.location.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.location.models.user.UserAddress
import java.io.Serializable

data class EditAddressFragmentArgs(
    val userAddress: UserAddress
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditAddressFragmentArgs {
            // Setting the class loader lets a Parcelable UserAddress be unmarshalled with the
            // app's classes when the bundle is read.
            bundle.classLoader = EditAddressFragmentArgs::class.java.classLoader
            val __userAddress : UserAddress?
            if (!bundle.containsKey("userAddress")) {
                throw IllegalArgumentException("Required argument \"userAddress\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(UserAddress::class.java) || Serializable::class.java.isAssignableFrom(UserAddress::class.java)) {
                __userAddress = bundle.get("userAddress") as UserAddress?
            } else {
                throw UnsupportedOperationException(UserAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but maps to null passes containsKey, so this check catches it
            // separately.
            if (__userAddress == null) {
                throw IllegalArgumentException("Argument \"userAddress\" is marked as non-null but was passed a null value.")
            }
            return EditAddressFragmentArgs(__userAddress)
        }
    }
}
