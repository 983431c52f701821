/*
 * Rebuilds the about fragment's navigation arguments from a Bundle. It requires a non-null
 * restaurantData entry, and a missing or null entry is rejected with IllegalArgumentException
 * before any object is built.
 */
package app.restaurant.about

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import java.io.Serializable

data class RestaurantAboutFragmentArgs(
    val restaurantData: RestaurantData
) : NavArgs {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    companion object {
        @Throws(IllegalArgumentException::class)
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestaurantAboutFragmentArgs {
            // The bundle is given this class's loader so the stored RestaurantData can be rebuilt
            // when it is read.
            bundle.classLoader = RestaurantAboutFragmentArgs::class.java.classLoader
            val __restaurantData: RestaurantData?
            if (bundle.containsKey("restaurantData")) {
                // The check is made on the declared class, not on the stored value. It throws
                // UnsupportedOperationException only if RestaurantData is neither Parcelable nor
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(RestaurantData::class.java) ||
                    Serializable::class.java.isAssignableFrom(RestaurantData::class.java)
                ) {
                    // The cast is to a nullable type, so a stored null reaches the check below. A
                    // value of another type fails here with ClassCastException.
                    __restaurantData = bundle.get("restaurantData") as RestaurantData?
                } else {
                    throw UnsupportedOperationException(
                        RestaurantData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__restaurantData == null) {
                    throw IllegalArgumentException(
                        "Argument \"restaurantData\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                // A missing key and a null value both end in IllegalArgumentException, so callers
                // can handle the two cases alike.
                throw IllegalArgumentException("Required argument \"restaurantData\" is missing and does not have an android:defaultValue")
            }
            return RestaurantAboutFragmentArgs(__restaurantData)
        }
    }
}
