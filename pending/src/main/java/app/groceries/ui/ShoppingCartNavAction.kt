package app.groceries.ui

import android.os.Bundle
import app.home.y0_2
import com.alvora.tbapp.R

/**
 * Unlike CheckoutNavAction, isReorder has no default value, so every caller must pass it
 * explicitly.
 */
class ShoppingCartNavAction(val isReorder: Boolean) : y0_2 {
    override fun a(): Int = R.id.action_restaurantFragment_to_shoppingCartFragmentMandatoryFlow

    override fun getArguments(): Bundle {
        // A new Bundle is created on each call, so changing a returned Bundle never affects later
        // calls.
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
