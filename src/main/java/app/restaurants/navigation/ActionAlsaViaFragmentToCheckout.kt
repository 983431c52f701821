/*
 * Navigation directions from the alsaVia fragment to checkout. Each read of arguments builds a new
 * Bundle with is_reorder, which is false unless set.
 */
package app.restaurants.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

/**
 * ActionAlsaViaFragmentToCheckout(isReorder=false)
 *
 * @param[isReorder]
 * default:false
 */
data class ActionAlsaViaFragmentToCheckout(
    val isReorder: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.action_alsaViaFragment_to_checkout

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("is_reorder", this.isReorder)
            return result
        }
}
