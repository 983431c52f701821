/*
 * Rebuilds the bottom sheet's three origin flags from a Bundle, and each flag falls back to false
 * when its key is absent.
 */
package app.location.addresses

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserAddressesBottomSheetArgs(
    val isFromDeeplink: Boolean = false,
    val isFromDineIn: Boolean = false,
    val isFromMapView: Boolean = false
) : NavArgs {

    override fun toString(): String {
        return "UserAddressesBottomSheetFragmentArgs(" +
            "isFromDeeplink=$isFromDeeplink, " +
            "isFromDineIn=$isFromDineIn, " +
            "isFromMapView=$isFromMapView)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserAddressesBottomSheetArgs {
            // The class loader is set before any read so the bundle can unparcel classes from this
            // app.
            bundle.classLoader = UserAddressesBottomSheetArgs::class.java.classLoader

            // containsKey is tested first so a missing key explicitly yields false; only the
            // deeplink flag uses a local helper, while the other two inline the same test.
            fun getIsFromDeeplink(): Boolean =
                if (bundle.containsKey("is_from_deeplink")) {
                    bundle.getBoolean("is_from_deeplink")
                } else false

            return UserAddressesBottomSheetArgs(
                isFromDeeplink = getIsFromDeeplink(),
                isFromDineIn = if (bundle.containsKey("is_from_dine_in")) {
                    bundle.getBoolean("is_from_dine_in")
                } else false,
                isFromMapView = if (bundle.containsKey("is_from_map_view")) {
                    bundle.getBoolean("is_from_map_view")
                } else false
            )
        }
    }
}
