/*
 * A navigation direction to the addresses graph. Its arguments Bundle stores isFromDeeplink under
 * "is_from_deeplink" and is rebuilt each time it is read.
 */
package app.groceries.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

data class ActionRestaurantFragmentToAddressesNavGraph(
    val isFromDeeplink: Boolean,
) : NavDirections {

    override val actionId: Int = R.id.action_restaurantFragment_to_addresses_nav_graph

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putBoolean("is_from_deeplink", isFromDeeplink)
            }
        }
}
