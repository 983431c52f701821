package restaurantui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

/**
 * Opens the menu search screen from the restaurant menu. A new Bundle is built on every read,
 * holding only is_from_restaurant.
 */
data class SearchNavAction(
    val isFromRestaurant: Boolean,
) : NavDirections {

    override val actionId: Int = R.id.action_restaurantFragment_to_alsaViaFragment

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putBoolean("is_from_restaurant", isFromRestaurant)
            }
        }
}
