/*
 * Describes one navigation from the dine-in restaurant list into the restaurant dine-in graph. It
 * carries a restaurant id, two image URLs and a referral, and exposes them as a bundle under fixed
 * string keys.
 */
package k70

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionDineInRestaurantListToRestaurantDineIn(
    val restaurantId: Int,
    val cardImageUrl: String?,
    val resLogoUrl: String?,
    val referral: String?
) : NavDirections {
    override val actionId: Int = com.alvora.tbapp.R.id.action_dineInRestaurantListFragment_to_restaurant_dine_in_nav_graph

    override val arguments: Bundle
        get() {
            // Each read of arguments builds a new Bundle. A null URL or referral is still written
            // under its key as null rather than left out.
            return Bundle().apply {
                putInt("restaurant_id", this@ActionDineInRestaurantListToRestaurantDineIn.restaurantId)
                putString("card_image_url", this@ActionDineInRestaurantListToRestaurantDineIn.cardImageUrl)
                putString("res_logo_url", this@ActionDineInRestaurantListToRestaurantDineIn.resLogoUrl)
                putString("referral", this@ActionDineInRestaurantListToRestaurantDineIn.referral)
            }
        }

    override fun toString(): String =
        "ActionDineInRestaurantListFragmentToRestaurantDineInNavGraph(restaurantId=$restaurantId, cardImageUrl=$cardImageUrl, resLogoUrl=$resLogoUrl, referral=$referral)"
}
