/*
 * Describes a navigation from the restaurant list into the restaurant graph and packs its ten
 * values into a bundle under snake_case keys. Only route, address, id and business type have no
 * defaults.
 */
package k70

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.features.location.models.user.UserAddress
import java.io.Serializable

/**
 * The caller must supply selectedRoute, address, restaurantId and businessType. For example,
 * ActionRestaurantListToRestaurant(1, address = null, restaurantId = 5, businessType =
 * "Restaurant") puts false under show_permit_code, restaurant_deep_link and is_kosher, and null
 * under the three optional strings.
 */
data class ActionRestaurantListToRestaurant(
    val selectedRoute: Int,
    val orderTypeViewTag: String? = null,
    val address: UserAddress?,
    val reorderError: String? = null,
    val showPermitCode: Boolean = false,
    val restaurantDeepLink: Boolean = false,
    val restaurantId: Int,
    val businessType: String,
    val cardImageUrl: String? = null,
    val isKosher: Boolean = false
) : NavDirections {
    /**
     * This getter runs on every access but returns the same id each time.
     */
    override val actionId: Int
        get() = com.alvora.tbapp.R.id.action_restaurantListFragment_to_restaurant_nav_graph

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("order_type_view_tag", this@ActionRestaurantListToRestaurant.orderTypeViewTag)
                // If UserAddress implements Parcelable, the address is stored that way; otherwise
                // it is stored as Serializable if UserAddress implements that. If it implements
                // neither, no address key is written. A null address passes the nullable cast and
                // is stored as null.
                if (Parcelable::class.java.isAssignableFrom(UserAddress::class.java)) {
                    putParcelable("address", this@ActionRestaurantListToRestaurant.address as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UserAddress::class.java)) {
                    putSerializable("address", this@ActionRestaurantListToRestaurant.address as Serializable?)
                }
                putString("reorder_error", this@ActionRestaurantListToRestaurant.reorderError)
                putBoolean("show_permit_code", this@ActionRestaurantListToRestaurant.showPermitCode)
                putBoolean("restaurant_deep_link", this@ActionRestaurantListToRestaurant.restaurantDeepLink)
                // selected_route takes whatever int the caller passed, such as
                // SelectedRoute.PICKUP.value.
                putInt("restaurant_id", this@ActionRestaurantListToRestaurant.restaurantId)
                putInt("selected_route", this@ActionRestaurantListToRestaurant.selectedRoute)
                putString("business_type", this@ActionRestaurantListToRestaurant.businessType)
                putString("card_image_url", this@ActionRestaurantListToRestaurant.cardImageUrl)
                putBoolean("is_kosher", this@ActionRestaurantListToRestaurant.isKosher)
            }
        }

    override fun toString(): String =
        "ActionRestaurantListFragmentToRestaurantNavGraph(selectedRoute=$selectedRoute, orderTypeViewTag=$orderTypeViewTag, address=$address, reorderError=$reorderError, showPermitCode=$showPermitCode, restaurantDeepLink=$restaurantDeepLink, restaurantId=$restaurantId, businessType=$businessType, cardImageUrl=$cardImageUrl, isKosher=$isKosher)"
}
