/*
 * Turns the reviews sheet's single argument into a Bundle and back, always under the key
 * "restaurant_id". fromBundle rejects a bundle without that key instead of defaulting the id.
 */
package contract

import android.os.Bundle
import androidx.navigation.NavArgs

/** The reviews sheet's argument (restaurant_id): the restaurant whose reviews it pages through. */
data class RestaurantReviewsBottomSheetArgs(
    val restaurantId: Int
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putInt("restaurant_id", restaurantId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestaurantReviewsBottomSheetArgs {
            bundle.classLoader = RestaurantReviewsBottomSheetArgs::class.java.classLoader
            // The key check is needed because getInt returns 0 for a missing key, which would
            // otherwise pass as a real restaurant id.
            if (!bundle.containsKey("restaurant_id")) {
                throw IllegalArgumentException("Required argument \"restaurant_id\" is missing and does not have an android:defaultValue")
            }
            return RestaurantReviewsBottomSheetArgs(bundle.getInt("restaurant_id"))
        }
    }
}
