/*
 * Navigation directions from the restaurant list to the map dine-in activity that always put
 * isFromDineIn as false in their bundle. Every instance is equal to every other and has the same
 * hash.
 */
package app.restaurants.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

class ActionRestaurantListFragmentToMapDineInExperienceActivity(action_restaurantListFragment_to_mapDineInExperienceActivity: Int) : NavDirections {
  override val actionId: Int = R.id.action_restaurantListFragment_to_mapDineInExperienceActivity

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // This key is spelled in camel case, unlike the is_from_map_view key in the addresses
      // directions, and the value can't be changed by callers.
      result.putBoolean("isFromDineIn", false)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ActionRestaurantListFragmentToMapDineInExperienceActivity) return false

    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + false.hashCode()
    return result
  }

  override fun toString(): String = "ActionRestaurantListFragmentToMapDineInExperienceActivity(isFromDineIn=false)"
}
