/*
 * Navigation action to the dish graph that packs a dish, its action, restaurant details and a
 * discount amount into a Bundle built anew on each read of arguments. Custom types are stored as
 * Parcelable when their class implements it, otherwise as Serializable, and Parcelable is checked
 * first.
 */
package app.shoppingcart.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import java.io.Serializable

data class ActionShoppingCartFragmentMandatoryFlowToDishNavGraph(
    val dish: Dish,
    val restaurantName: String?,
    val dishAction: DishAction,
    val hasAdditionalInformation: Boolean,
    val restaurantId: Int,
    val businessType: BusinessType?,
    val discountPercentagesAmount: Int
) : NavDirections {
    override val actionId = R.id.action_shoppingCartFragmentMandatoryFlow_to_dish_nav_graph

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the class, not the instance, so the branch is fixed for Dish. If
            // Dish is neither Parcelable nor Serializable, reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Dish::class.java)) {
                result.putParcelable("dish", this.dish as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Dish::class.java)) {
                result.putSerializable("dish", this.dish as Serializable)
            } else {
                throw UnsupportedOperationException(Dish::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("hasAdditionalInformation", this.hasAdditionalInformation)
            result.putInt("restaurant_id", this.restaurantId)
            result.putString("restaurant_name", this.restaurantName)
            // Same rule as for dish: a DishAction type that is neither Parcelable nor Serializable
            // makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(DishAction::class.java)) {
                result.putParcelable("dish_action", this.dishAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DishAction::class.java)) {
                result.putSerializable("dish_action", this.dishAction as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DishAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Unlike dish and dishAction, there is no throwing branch here, so a BusinessType that
            // is neither omits the businessType key. A null value is stored as null.
            if (Parcelable::class.java.isAssignableFrom(BusinessType::class.java)) {
                result.putParcelable("businessType",
                    this.businessType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BusinessType::class.java)) {
                result.putSerializable("businessType",
                    this.businessType as Serializable?)
            }
            result.putInt("discount_percentages_amount", this.discountPercentagesAmount)
            return result
        }
}
