/*
 * Navigation directions from the groceries items screen to the restaurant about screen, carrying
 * one RestaurantData under the key restaurantData.
 */
package app.groceries.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import java.io.Serializable

public data class GroceriesToRestaurantAboutArgs(
  public val restaurantData: RestaurantData,
) : NavDirections {
  public override val actionId: Int = R.id.action_groceriesItemsFragment_to_restaurantAboutFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The storage method is picked from RestaurantData's runtime class. Parcelable is checked
      // first, so a type implementing both is stored as Parcelable. A type implementing neither
      // throws when arguments is read, not when the object is constructed.
      if (Parcelable::class.java.isAssignableFrom(RestaurantData::class.java)) {
        result.putParcelable("restaurantData", this.restaurantData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RestaurantData::class.java)) {
        result.putSerializable("restaurantData", this.restaurantData as Serializable)
      } else {
        throw UnsupportedOperationException(RestaurantData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String =
      "ActionGroceriesItemsFragmentToRestaurantAboutFragment(restaurantData=$restaurantData)"
}
