package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

/**
 * From the cart to checkout, carrying whether the cart came from a past order.
 */
data class ActionShoppingCartFragmentToCheckoutFragment(val isReorder: Boolean = false) : NavDirections {
    override val actionId: Int get() = R.id.action_shoppingCartFragmentMandatoryFlow_to_checkout

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("is_reorder", isReorder)
            return result
        }
}
