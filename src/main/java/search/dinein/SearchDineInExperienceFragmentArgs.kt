/*
 * Navigation arguments for the dine-in search screen. fromBundle reads the isFromDineIn flag and
 * falls back to false when BundleUtils.hasArgument reports that the key is absent.
 */
package search.dinein

import android.os.Bundle
import androidx.navigation.NavArgs
import navigation.BundleUtils

data class SearchDineInExperienceFragmentArgs(
    val isFromDineIn: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchDineInExperienceFragmentArgs {
            // The check runs before getBoolean, so a missing key gives false explicitly rather
            // than relying on the getter's default.
            val isFromDineIn = if (BundleUtils.hasArgument(bundle, "bundle", SearchDineInExperienceFragmentArgs::class.java, IS_FROM_DINE_IN_KEY)) {
                bundle.getBoolean(IS_FROM_DINE_IN_KEY)
            } else {
                false
            }
            return SearchDineInExperienceFragmentArgs(isFromDineIn = isFromDineIn)
        }

        private const val IS_FROM_DINE_IN_KEY = "isFromDineIn"
    }
}
