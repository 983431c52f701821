package app.addcompany

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of AddCompanyAddressFragment: whether the screen was opened from a deep link.
 */
data class AddCompanyAddressFragmentArgs(
    val isFromDeeplink: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_from_deeplink", this.isFromDeeplink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCompanyAddressFragmentArgs {
            bundle.classLoader = AddCompanyAddressFragmentArgs::class.java.classLoader
            // A missing is_from_deeplink falls back to false.
            val isFromDeeplink = if (bundle.containsKey("is_from_deeplink")) {
                bundle.getBoolean("is_from_deeplink")
            } else {
                false
            }
            return AddCompanyAddressFragmentArgs(isFromDeeplink)
        }
    }
}
