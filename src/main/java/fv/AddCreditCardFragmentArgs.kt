/*
 * Navigation arguments for the add-credit-card screen, rebuilt from a Bundle by fromBundle. Only
 * source is required. When their keys are absent, both pop targets default to -1 and both
 * inclusive flags default to false.
 */
package fv

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddCreditCardFragmentArgs(
    val source: String,
    val popToResId: Int = -1,
    val popBackPressToResId: Int = -1,
    val popBackPressInclusive: Boolean = false,
    val inclusive: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCreditCardFragmentArgs {
            // The bundle is given this class's loader before any value is read from it.
            bundle.setClassLoader(AddCreditCardFragmentArgs::class.java.classLoader)
            return AddCreditCardFragmentArgs(
                    popToResId = if (bundle.containsKey("pop_to_res_id")) { bundle.getInt("pop_to_res_id") } else { -1 },
                    popBackPressToResId = if (bundle.containsKey("pop_back_press_to_res_id")) { bundle.getInt("pop_back_press_to_res_id") } else { -1 },
                    popBackPressInclusive = if (bundle.containsKey("pop_back_press_inclusive")) { bundle.getBoolean("pop_back_press_inclusive") } else { false },
                    inclusive = if (bundle.containsKey("inclusive")) { bundle.getBoolean("inclusive") } else { false },
                    source = if (bundle.containsKey("source")) {
                        // A source key that is present but holds null is rejected just like a
                        // missing key. Each case throws IllegalArgumentException with its own
                        // message.
                        bundle.getString("source") ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    } else throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
