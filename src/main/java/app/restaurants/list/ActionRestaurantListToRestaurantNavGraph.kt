/*
 * Builds the action from the restaurant list into the restaurant graph. It writes the seven
 * constructor values into a Bundle, plus reorder_error as null and show_permit_code and
 * restaurant_deep_link as false. Equality is the data class's over the seven properties, while
 * hashCode and toString include the fixed entries as constants.
 */
package app.restaurants.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * Navigation action from the restaurant list to the restaurant navigation graph.
 */
data class ActionRestaurantListToRestaurantNavGraph(
    val selectedRoute: Int,
    val orderTypeViewTag: String?,
    val address: UserAddress?,
    val restaurantId: Int,
    val businessType: String,
    val cardImageUrl: String?,
    val isKosher: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_restaurantListFragment_to_restaurant_nav_graph

    override val arguments: Bundle
        get() = Bundle().apply {
        putString("order_type_view_tag", orderTypeViewTag)
        // address goes in as Parcelable or Serializable depending on UserAddress's class. If the
        // class is neither, the key is left out and nothing is thrown. A null address is stored as
        // null.
        if (Parcelable::class.java.isAssignableFrom(UserAddress::class.java)) {
            putParcelable("address", address as? Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(UserAddress::class.java)) {
            putSerializable("address", address as? java.io.Serializable)
        }
        putString("reorder_error", null)
        putBoolean("show_permit_code", false)
        putBoolean("restaurant_deep_link", false)
        putInt("restaurant_id", restaurantId)
        putInt("selected_route", selectedRoute)
        putString("business_type", businessType)
        putString("card_image_url", cardImageUrl)
        putBoolean("is_kosher", isKosher)
    }

    /**
     * Starts from selectedRoute's hash, then for each field in declaration order multiplies by 31
     * and adds that field's hash, using 0 for null.
     */
    override fun hashCode(): Int {
        var result = selectedRoute.hashCode()
        result = result * 31 + (orderTypeViewTag?.hashCode() ?: 0)
        result = result * 31 + (address?.hashCode() ?: 0)
        // reorderError is always null, showPermitCode and restaurantDeepLink are always false
        result = result * 31
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + restaurantId.hashCode()
        result = result * 31 + businessType.hashCode()
        result = result * 31 + (cardImageUrl?.hashCode() ?: 0)
        result = result * 31 + isKosher.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionRestaurantListFragmentToRestaurantNavGraph(selectedRoute=$selectedRoute, orderTypeViewTag=$orderTypeViewTag, address=$address" +
            ", reorderError=null, showPermitCode=false, restaurantDeepLink=false, restaurantId=$restaurantId" +
            ", businessType=$businessType, cardImageUrl=$cardImageUrl, isKosher=$isKosher)"
}
