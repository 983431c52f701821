/*
 * Reads the coupons bottom sheet's navigation arguments from a Bundle: "source" is required, and
 * "was_coupon_added" is optional and defaults to false.
 */
package app.coupons

import android.os.Bundle
import androidx.navigation.NavArgs

data class CouponsContainerBottomSheetArgs(
    val source: String?,
    val wasCouponAdded: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponsContainerBottomSheetArgs {
            bundle.classLoader = CouponsContainerBottomSheetArgs::class.java.classLoader
            // Only the key's presence is checked, so a "source" key stored with a null value
            // passes and yields a null source.
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }

            return CouponsContainerBottomSheetArgs(
                bundle.getString("source"),
                if (bundle.containsKey("was_coupon_added")) bundle.getBoolean(
                    "was_coupon_added"
                ) else false
            )
        }
    }
}
