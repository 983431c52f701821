/*
 * Navigation action from the OTL fragment to the add-credit-card screen, carrying a source string
 * plus fixed pop settings that are written into its arguments bundle.
 */
package app.otl

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

class OtlToAddCreditCardAction(val source: String) : NavDirections {

    override val actionId: Int = R.id.action_OTLFragment_to_addCreditCardFragment
    private val popToResId: Int = R.id.otl_fragment
    private val popBackPressToResId: Int = -1
    private val popBackPressInclusive: Boolean = false
    private val inclusive: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares only source; the pop fields hold the same constants in every instance, so equal
        // objects still get equal hash codes.
        return other is OtlToAddCreditCardAction && source == other.source
    }

    override val arguments: Bundle
        get() {
            // A fresh bundle is built on each access, so callers can change it without affecting
            // later reads.
            val bundle = Bundle()
            bundle.putInt("pop_to_res_id", popToResId)
            bundle.putInt("pop_back_press_to_res_id", popBackPressToResId)
            bundle.putBoolean("pop_back_press_inclusive", popBackPressInclusive)
            bundle.putBoolean("inclusive", inclusive)
            bundle.putString("source", source)
            return bundle
        }

    override fun hashCode(): Int {
        // Folds each field into the hash with the usual multiplier 31, starting from source.
        var result = source.hashCode()
        result = result * 31 + popToResId
        result = result * 31 + popBackPressToResId
        result = result * 31 + popBackPressInclusive.hashCode()
        result = result * 31 + inclusive.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionOTLFragmentToAddCreditCardFragment(source=$source, popToResId=2131428402, popBackPressToResId=$popBackPressToResId, popBackPressInclusive=$popBackPressInclusive, inclusive=$inclusive)"
    }
}
