/*
 * Describes navigation from the restaurant screen to the shopping cart and passes only the
 * is_reorder flag. Unlike CheckoutNavAction, the flag has no default and must always be given.
 * Equality and hashing depend only on the flag, and each read of arguments builds a new Bundle.
 */
package app.groceries.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

class ShoppingCartNavAction(val isReorder: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.action_restaurantFragment_to_shoppingCartFragmentMandatoryFlow

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("is_reorder", this.isReorder)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingCartNavAction) return false
        if (this.isReorder != other.isReorder) return false
        return true
    }

    override fun hashCode(): Int {
        return isReorder.hashCode()
    }

    override fun toString(): String {
        return "ActionRestaurantFragmentToShoppingCartFragmentMandatoryFlow(isReorder=$isReorder)"
    }
}
