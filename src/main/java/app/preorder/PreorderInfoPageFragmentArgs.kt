/*
 * Reads the preorder page's single navigation argument, a PoolGroupDetails, from a Bundle under
 * the key "poolGroupDetails". fromBundle throws rather than returning partial arguments. It fails
 * when the key is missing, when the type is neither Parcelable nor Serializable, or when the
 * stored value is null.
 */
package app.preorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.restaurants.list.network.PoolGroupDetails
import java.io.Serializable

data class PreorderInfoPageFragmentArgs(
    val poolGroupDetails: PoolGroupDetails
) : NavArgs {
    companion object {
        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreorderInfoPageFragmentArgs {
            // The class loader is set before reading, so an unparcelled PoolGroupDetails can be
            // resolved.
            bundle.classLoader = PreorderInfoPageFragmentArgs::class.java.classLoader
            val `_poolGroupDetails`: PoolGroupDetails?
            if (bundle.containsKey("poolGroupDetails")) {
                // This tests the class, not the stored value, so the result is the same for every
                // bundle that holds the key.
                if (!(Parcelable::class.java.isAssignableFrom(PoolGroupDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(PoolGroupDetails::class.java))
                ) {
                    throw UnsupportedOperationException(
                        PoolGroupDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A value of a different type under this key throws ClassCastException here.
                `_poolGroupDetails` = bundle.get("poolGroupDetails") as PoolGroupDetails?
                if (`_poolGroupDetails` == null) {
                    throw IllegalArgumentException("Argument \"poolGroupDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"poolGroupDetails\" is missing and does not have an android:defaultValue")
            }
            // By this point the value has been checked as non-null on every path that reaches
            // here.
            return PreorderInfoPageFragmentArgs(`_poolGroupDetails`)
        }
    }
}
