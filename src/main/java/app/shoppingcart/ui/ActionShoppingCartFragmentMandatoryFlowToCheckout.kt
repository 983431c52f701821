/*
 * Navigation action to the checkout destination; arguments builds a fresh Bundle on each read that
 * carries isReorder under is_reorder.
 */
package app.shoppingcart.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

data class ActionShoppingCartFragmentMandatoryFlowToCheckout(
    val isReorder: Boolean
) : NavDirections {
    override val actionId = R.id.action_shoppingCartFragmentMandatoryFlow_to_checkout

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("is_reorder", isReorder)
            return result
        }
}
