/*
 * Describes navigation from the restaurant screen to checkout and carries a single is_reorder
 * flag, which defaults to false. Equality and hashing depend only on that flag, so two instances
 * with the same flag compare equal.
 */
package app.groceries.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

class CheckoutNavAction(
    val isReorder: Boolean = false
) : NavDirections {
    override val actionId: Int get() = R.id.action_restaurantFragment_to_checkout

    /**
     * Each read of this property builds a new Bundle.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("is_reorder", isReorder)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutNavAction) return false
        if (this.isReorder != other.isReorder) return false
        return true
    }

    override fun hashCode(): Int {
        return isReorder.hashCode()
    }

    override fun toString(): String {
        return "ActionRestaurantFragmentToCheckout(isReorder=$isReorder)"
    }
}
