/*
 * Describes a navigation action to the order screen as NavDirections: actionId selects the action,
 * and arguments builds a new Bundle on every read. Six values come from the constructor, while the
 * address, reorder error, permit code and deep link arguments are always written with fixed null
 * or false values. equals compares only the six constructor values. hashCode and toString also
 * fold in or print the fixed values, which are alike for all instances, so equal objects still
 * hash alike.
 */
package app.restaurants.minifeed2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import java.io.Serializable

class MiniFeedToOrderDirections(
    val selectedRoute: Int,
    val orderTypeViewTag: String?,
    val businessType: String,
    val restaurantId: Int,
    val isKosher: Boolean,
    val cardImageUrl: String?
) : NavDirections {
    override val actionId: Int get() = R.id.action_restaurantListMiniFeedFragment_to_orderActivity

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The null address is stored through putParcelable or putSerializable, depending on
            // which interface UserAddress implements. If it implements neither, the address key is
            // not written.
            if (Parcelable::class.java.isAssignableFrom(UserAddress::class.java)) {
                result.putParcelable("address", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UserAddress::class.java)) {
                result.putSerializable("address", null as Serializable?)
            }
            result.putString("reorder_error", null)
            result.putString("order_type_view_tag", this.orderTypeViewTag)
            result.putBoolean("show_permit_code", false)
            result.putBoolean("restaurant_deep_link", false)
            result.putInt("restaurant_id", this.restaurantId)
            result.putInt("selected_route", this.selectedRoute)
            result.putString("business_type", this.businessType)
            result.putString("card_image_url", this.cardImageUrl)
            result.putBoolean("is_kosher", this.isKosher)
            return result
        }

    /**
     * The fixed arguments are left out because they are identical in every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiniFeedToOrderDirections) return false
        if (selectedRoute != other.selectedRoute) return false
        if (orderTypeViewTag != other.orderTypeViewTag) return false
        if (restaurantId != other.restaurantId) return false
        if (businessType != other.businessType) return false
        if (cardImageUrl != other.cardImageUrl) return false
        if (isKosher != other.isKosher) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier pattern; the two following multiply-only steps keep slots for the
        // null fields, which contribute 0.
        var result = selectedRoute
        // address and reorderError are always null
        result = 31 * result
        result = 31 * result
        result = 31 * result + (orderTypeViewTag?.hashCode() ?: 0)
        // showPermitCode and restaurantDeepLink are always false
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + restaurantId
        result = 31 * result + businessType.hashCode()
        result = 31 * result + (cardImageUrl?.hashCode() ?: 0)
        result = 31 * result + isKosher.hashCode()
        return result
    }

    /**
     * The fixed arguments are printed too, so the text lists every argument the Bundle carries.
     */
    override fun toString() = buildString {
        append("ActionRestaurantListMiniFeedFragmentToOrderActivity(")
        append("selectedRoute=$selectedRoute, ")
        append("address=${null as UserAddress?}, ")
        append("reorderError=${null as String?}, ")
        append("orderTypeViewTag=$orderTypeViewTag, ")
        append("showPermitCode=${false}, ")
        append("restaurantDeepLink=${false}, ")
        append("restaurantId=$restaurantId, ")
        append("businessType=$businessType, ")
        append("cardImageUrl=$cardImageUrl, ")
        append("isKosher=$isKosher)")
    }
}
