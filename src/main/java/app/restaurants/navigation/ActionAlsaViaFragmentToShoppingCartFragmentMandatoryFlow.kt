/*
 * Navigation directions from the alsaVia fragment to the mandatory-flow shopping cart. Each read
 * of arguments builds a new Bundle whose is_reorder flag is false unless the caller sets it.
 */
package app.restaurants.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

/**
 * ActionAlsaViaFragmentToShoppingCartFragmentMandatoryFlow(isReorder=false)
 *
 * @param[isReorder]
 * default:false
 */
data class
ActionAlsaViaFragmentToShoppingCartFragmentMandatoryFlow(
    val isReorder: Boolean = false,
) : NavDirections {
    override val actionId: Int =
        R.id.action_alsaViaFragment_to_shoppingCartFragmentMandatoryFlow

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("is_reorder", this.isReorder)
            return result
        }
}
