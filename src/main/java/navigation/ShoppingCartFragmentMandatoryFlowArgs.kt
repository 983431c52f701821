/*
 * Carries the cart page's reorder flag through a navigation Bundle under the "is_reorder" key, the
 * key the cart-to-checkout directions also write.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the cart page: whether the cart was filled from a past order.
 */
data class ShoppingCartFragmentMandatoryFlowArgs(val isReorder: Boolean = false) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_reorder", isReorder)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShoppingCartFragmentMandatoryFlowArgs {
            bundle.classLoader = ShoppingCartFragmentMandatoryFlowArgs::class.java.classLoader
            // A bundle without "is_reorder" gives false, the same as the constructor's default, so
            // a missing flag reads as a fresh cart.
            return ShoppingCartFragmentMandatoryFlowArgs(
                if (bundle.containsKey("is_reorder")) bundle.getBoolean("is_reorder") else false
            )
        }
    }
}
