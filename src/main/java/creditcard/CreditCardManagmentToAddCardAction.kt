/*
 * Navigation action from the credit card management screen to the add-credit-card screen that
 * passes one source string, which alone decides equality and hashing.
 */
package creditcard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

class CreditCardManagmentToAddCardAction(val source: String) : NavDirections {

    override val actionId: Int = R.id.action_creditCardManagmentFragment_to_addCreditCardFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CreditCardManagmentToAddCardAction) {
            return false
        }
        return source == other.source
    }

    override val arguments: Bundle
        get() {
            // Each read of arguments returns a new bundle holding only the source under the key
            // source.
            val bundle = Bundle()
            bundle.putString("source", source)
            return bundle
        }

    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun toString(): String {
        return "ActionCreditCardManagmentFragmentToAddCreditCardFragment(source=$source)"
    }
}
