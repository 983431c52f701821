/*
 * Navigation directions from the alsaVia fragment to the dish screen. Reading arguments builds a
 * new Bundle with the dish, dish action, restaurant id and name, the additional-information flag,
 * the optional business type and the discount amount, which defaults to 0. Dish and DishAction
 * must be Parcelable or Serializable, or the read throws UnsupportedOperationException.
 */
package app.restaurants.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import java.io.Serializable

/**
 * ActionAlsaViaFragmentToDishFragment(dish=, restaurantName=, dishAction=, hasAdditionalInformation=, restaurantId=,
 * businessType=, discountPercentagesAmount=)
 *
 * @param[dish]
 * @param[restaurantName]
 * @param[dishAction]
 * @param[hasAdditionalInformation]
 * @param[restaurantId]
 * @param[businessType]
 * default:null
 * @param[discountPercentagesAmount]
 * default:0
 */
data class ActionAlsaViaFragmentToDishFragment(
    val dish: Dish,
    val restaurantName: String,
    val dishAction: DishAction,
    val hasAdditionalInformation: Boolean,
    val restaurantId: Int,
    val businessType: BusinessType? = null,
    val discountPercentagesAmount: Int = 0,
) : NavDirections {
    override val actionId: Int = R.id.action_alsaViaFragment_to_dishFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared Dish class, not the instance, so every call takes the
            // same branch. Parcelable wins when a class implements both.
            if (Parcelable::class.java.isAssignableFrom(Dish::class.java)) {
                result.putParcelable("dish", this.dish as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Dish::class.java)) {
                result.putSerializable("dish", this.dish as Serializable)
            } else {
                // Thrown when arguments is read, not when the directions object is built.
                throw UnsupportedOperationException(Dish::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("hasAdditionalInformation", this.hasAdditionalInformation)
            result.putInt("restaurant_id", this.restaurantId)
            result.putString("restaurant_name", this.restaurantName)
            if (Parcelable::class.java.isAssignableFrom(DishAction::class.java)) {
                result.putParcelable("dish_action", this.dishAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DishAction::class.java)) {
                result.putSerializable("dish_action", this.dishAction as Serializable)
            } else {
                throw
                        UnsupportedOperationException(DishAction::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            // There is no else branch, so a BusinessType that is neither Parcelable nor
            // Serializable is left out of the Bundle instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(BusinessType::class.java)) {
                // The nullable cast lets a null businessType be stored under the key as null.
                result.putParcelable("businessType", this.businessType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BusinessType::class.java)) {
                result.putSerializable("businessType", this.businessType as Serializable?)
            }
            result.putInt("discount_percentages_amount", this.discountPercentagesAmount)
            return result
        }
}
