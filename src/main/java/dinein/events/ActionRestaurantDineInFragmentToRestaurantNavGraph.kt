/*
 * Describes the navigation action from the dine-in restaurant screen into the restaurant graph,
 * packing its fields into a Bundle under snake_case keys.
 */
package dinein.events

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import java.io.Serializable

/**
 * Only selectedRoute, address, restaurantId, businessType and cardImageUrl have no default, so the
 * caller must pass them.
 */
data class ActionRestaurantDineInFragmentToRestaurantNavGraph(
    val selectedRoute: Int,
    val orderTypeViewTag: String? = null,
    val address: UserAddress?,
    val reorderError: String? = null,
    val showPermitCode: Boolean = false,
    val restaurantDeepLink: Boolean = false,
    val restaurantId: Int,
    val businessType: String,
    val cardImageUrl: String?,
    val isKosher: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.action_restaurantDineInFragment_to_restaurant_nav_graph

    /**
     * A new Bundle is built on each read, so callers never share one instance.
     */
    override val arguments: Bundle
        get() {
            val result = bundleOf("order_type_view_tag" to this.orderTypeViewTag)
            // address is written with putParcelable when UserAddress is Parcelable, or else with
            // putSerializable when it is Serializable. If it is neither, no address key is
            // written.
            if (Parcelable::class.java.isAssignableFrom(UserAddress::class.java)) {
                result.putParcelable("address", this.address)
            } else if (Serializable::class.java.isAssignableFrom(UserAddress::class.java)) {
                result.putSerializable("address", this.address as Serializable?)
            }

            result.putString("reorder_error", this.reorderError)
            result.putBoolean("show_permit_code", this.showPermitCode)
            result.putBoolean("restaurant_deep_link", this.restaurantDeepLink)
            result.putInt("restaurant_id", this.restaurantId)
            result.putInt("selected_route", this.selectedRoute)
            result.putString("business_type", this.businessType)
            result.putString("card_image_url", this.cardImageUrl)
            result.putBoolean("is_kosher", this.isKosher)
            return result
        }
}
