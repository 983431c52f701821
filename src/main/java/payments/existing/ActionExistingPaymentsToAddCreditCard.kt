/*
 * Navigation directions from the existing payments screen to the add credit card screen, carrying
 * the caller's source together with fixed pop-behaviour values.
 */
package payments.existing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

class ActionExistingPaymentsToAddCreditCard(val source: String) : NavDirections {

    override val actionId: Int
        get() = R.id.action_existingPaymentsFragment_to_addCreditCardFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each access, so callers that change it do not affect later
            // reads.
            val result = Bundle()
            result.putInt("pop_to_res_id", R.id.checkoutFragment)
            result.putBoolean("inclusive", false)
            result.putInt("pop_back_press_to_res_id", -1)
            result.putBoolean("pop_back_press_inclusive", false)
            result.putString("source", this.source)
            return result
        }

    /**
     * Only source is compared, because every other argument is a constant that is the same for
     * every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionExistingPaymentsToAddCreditCard) return false
        if (this.source != other.source) return false
        return true
    }

    /**
     * The hash also mixes in the constant arguments; they change the result equally for all
     * instances, so equal sources still give equal hashes.
     */
    override fun hashCode() = ((((source.hashCode() * 31 + R.id.checkoutFragment) * 31 + false.hashCode()) * 31 + -1) * 31) + false.hashCode()

    override fun toString() = "ActionExistingPaymentsFragmentToAddCreditCardFragment(source=$source, popToResId=${R.id.checkoutFragment}, inclusive=${false}, popBackPressToResId=${-1}, popBackPressInclusive=${false})"
}
