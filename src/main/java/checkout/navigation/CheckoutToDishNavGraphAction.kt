/*
 * Describes navigation from checkout into the dish graph with a dish, its action, the restaurant
 * name and id, and an optional business type. The arguments getter picks Parcelable or
 * Serializable storage per type by reflection on the declared class. It always adds a discount
 * amount of 0, which hashCode and toString also include.
 */
package checkout.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import java.io.Serializable

data class CheckoutToDishNavGraphAction(
  val dish: Dish,
  val dishAction: DishAction,
  val restaurantName: String,
  val restaurantId: Int,
  val businessType: BusinessType?
) : NavDirections {
  override val actionId: Int get() = R.id.action_checkoutFragment_to_dish_nav_graph

  override val arguments: Bundle get() {
    val result = Bundle()
    // The check is on the declared class, so it resolves the same way for every instance; a Dish
    // or DishAction type that is neither kind makes every read of arguments throw.
    if (Parcelable::class.java.isAssignableFrom(Dish::class.java)) {
      result.putParcelable("dish", this.dish as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Dish::class.java)) {
      result.putSerializable("dish", this.dish as Serializable)
    } else {
      throw UnsupportedOperationException(Dish::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("restaurant_id", this.restaurantId)
    if (Parcelable::class.java.isAssignableFrom(DishAction::class.java)) {
      result.putParcelable("dish_action", this.dishAction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DishAction::class.java)) {
      result.putSerializable("dish_action", this.dishAction as Serializable)
    } else {
      throw UnsupportedOperationException(DishAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("restaurant_name", this.restaurantName)
    // Unlike dish and action, a business type class that is neither kind is left out silently, and
    // a null value is stored as null under either branch.
    if (Parcelable::class.java.isAssignableFrom(BusinessType::class.java)) {
      result.putParcelable("businessType", this.businessType as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(BusinessType::class.java)) {
      result.putSerializable("businessType", this.businessType as Serializable?)
    }
    result.putInt("discount_percentages_amount", 0)
    return result
  }

  /**
   * Folds in the fixed discount after the five properties with the usual multiply-by-31 chain;
   * equals still compares only the five constructor properties.
   */
  override fun hashCode(): Int {
    var result = dish.hashCode()
    result = result * 31 + dishAction.hashCode()
    result = result * 31 + restaurantName.hashCode()
    result = result * 31 + restaurantId.hashCode()
    result = result * 31 + (businessType?.hashCode() ?: 0)
    // The discount percentages amount is always 0
    result = result * 31 + 0.hashCode()
    return result
  }

  override fun toString(): String =
    "ActionCheckoutFragmentToDishNavGraph(dish=$dish, dishAction=$dishAction, restaurantName=$restaurantName, " +
        "restaurantId=$restaurantId, businessType=$businessType, discountPercentagesAmount=0)"
}
