/*
 * Packages the arguments for navigating from the restaurant screen to the dish screen as a
 * NavDirections value. Each read of arguments builds a new Bundle. For dish, dishAction and
 * businessType it chooses Parcelable or Serializable storage by checking the declared class at
 * runtime, and it throws if dish or dishAction is neither. Equality and hashing cover all seven
 * properties, so duplicate actions compare equal.
 */
package app.groceries.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import java.io.Serializable

internal class DishNavAction(
    val restaurantId: Int,
    val discountPercentagesAmount: Int,
    val dish: Dish,
    val dishAction: DishAction,
    val businessType: BusinessType?,
    val restaurantName: String,
    val hasAdditionalInformation: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_restaurantFragment_to_dishFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is made on the declared class Dish, not on the runtime instance, so every call
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(Dish::class.java)) {
            result.putParcelable("dish", this.dish as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Dish::class.java)) {
            result.putSerializable("dish", this.dish as Serializable)
        } else {
            // Reached only if Dish implements neither interface, and the exception is thrown when
            // arguments is read, not when the action is constructed.
            throw UnsupportedOperationException(
                Dish::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The keys are fixed strings, such as "restaurant_id", and the receiving screen must read
        // them by exactly these names.
        result.putBoolean("hasAdditionalInformation", hasAdditionalInformation)
        result.putInt("restaurant_id", this.restaurantId)
        result.putString("restaurant_name", this.restaurantName)
        if (Parcelable::class.java.isAssignableFrom(DishAction::class.java)) {
            result.putParcelable("dish_action", this.dishAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DishAction::class.java)) {
            result.putSerializable("dish_action", this.dishAction as Serializable)
        } else {
            throw UnsupportedOperationException(
                DishAction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Unlike dish and dishAction, businessType has no throwing fallback: if BusinessType
        // implemented neither interface, the "businessType" key would simply be absent. A null
        // businessType is stored as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(BusinessType::class.java)) {
            result.putParcelable("businessType", this.businessType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BusinessType::class.java)) {
            result.putSerializable("businessType", this.businessType as Serializable?)
        }
        result.putInt("discount_percentages_amount", this.discountPercentagesAmount)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DishNavAction) return false
        if (this.dish != other.dish) return false
        if (this.restaurantName != other.restaurantName) return false
        if (this.dishAction != other.dishAction) return false
        if (this.hasAdditionalInformation != other.hasAdditionalInformation) return false
        if (this.restaurantId != other.restaurantId) return false
        if (this.businessType != other.businessType) return false
        if (this.discountPercentagesAmount != other.discountPercentagesAmount) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash over the same fields that equals compares, and a null
        // businessType contributes 0, so equal actions always hash alike.
        var result = dish.hashCode()
        result = 31 * result + restaurantName.hashCode()
        result = 31 * result + dishAction.hashCode()
        result = 31 * result + hasAdditionalInformation.hashCode()
        result = 31 * result + restaurantId
        result = 31 * result + (businessType?.hashCode() ?: 0)
        result = 31 * result + discountPercentagesAmount
        return result
    }

    override fun toString(): String {
        return "ActionRestaurantFragmentToDishFragment(dish=$dish, restaurantName=$restaurantName, dishAction=$dishAction, hasAdditionalInformation=$hasAdditionalInformation, restaurantId=$restaurantId, businessType=$businessType, discountPercentagesAmount=$discountPercentagesAmount)"
    }
}
