/*
 * Holds the existing payments screen's one navigation argument and rebuilds it from a Bundle; a
 * missing is_google_play_available key falls back to false, the same as the constructor default.
 */
package payments.existing

import android.os.Bundle
import androidx.navigation.NavArgs

data class ExistingPaymentsFragmentArgs(val isGooglePlayAvailable: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExistingPaymentsFragmentArgs {
            bundle.setClassLoader(ExistingPaymentsFragmentArgs::class.java.classLoader)
            return ExistingPaymentsFragmentArgs(
                    if (bundle.containsKey("is_google_play_available")) bundle.getBoolean("is_google_play_available") else false
            )
        }
    }
}
