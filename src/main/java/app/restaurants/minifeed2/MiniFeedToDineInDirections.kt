package app.restaurants.minifeed2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

/**
 * Navigation directions for the mini feed to dine-in restaurant action.
 *
 * @param restaurantId The unique identifier of the restaurant.
 * @param cardImageUrl Optional URL for the restaurant's card image.
 * @param resLogoUrl Optional URL for the restaurant's logo image.
 * @param referral Optional referral information.
 */
class MiniFeedToDineInDirections(
    val restaurantId: Int,
    val cardImageUrl: String?,
    val resLogoUrl: String?,
    val referral: String?
) : NavDirections {
    /**
     * The nav graph resolves this action, so the argument keys below must match what that
     * destination reads.
     */
    override val actionId: Int get() = R.id.action_restaurantListMiniFeedFragment_to_dineInRestaurantActivity

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // These keys are the contract with the destination, and renaming one silently drops
            // that value. Null strings are stored as null entries, not left out.
            result.putInt("restaurant_id", this.restaurantId)
            result.putString("card_image_url", this.cardImageUrl)
            result.putString("res_logo_url", this.resLogoUrl)
            result.putString("referral", this.referral)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiniFeedToDineInDirections) return false
        if (restaurantId != other.restaurantId) return false
        if (cardImageUrl != other.cardImageUrl) return false
        if (resLogoUrl != other.resLogoUrl) return false
        if (referral != other.referral) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal directions hash alike. A null field adds 0.
     */
    override fun hashCode(): Int {
        var result = restaurantId
        result = 31 * result + (cardImageUrl?.hashCode() ?: 0)
        result = 31 * result + (resLogoUrl?.hashCode() ?: 0)
        result = 31 * result + (referral?.hashCode() ?: 0)
        return result
    }

    override fun toString() = buildString {
        append("ActionRestaurantListMiniFeedFragmentToDineInRestaurantActivity(")
        append("restaurantId=$restaurantId, ")
        append("cardImageUrl=$cardImageUrl, ")
        append("resLogoUrl=$resLogoUrl, ")
        append("referral=$referral)")
    }
}
