/*
 * Describes the navigation from the dine-in list to the search graph. It passes one boolean under
 * a camelCase key, and instances compare and hash by that flag.
 */
package app.restaurants.dinein2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

public class DineInToSearchNavDirections(
  public val isFromDineIn: Boolean
) : NavDirections {
  public override val actionId: Int = R.id.action_dineInRestaurantListFragment_to_search_nav_graph

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The key matches the map directions' spelling, not the "is_from_dine_in" key used by the
      // addresses and mini-feed directions.
      result.putBoolean("isFromDineIn", this.isFromDineIn)
      return result
    }

  public override fun toString(): String =
      "ActionDineInRestaurantListFragmentToSearchNavGraph(isFromDineIn=$isFromDineIn)"

  public override fun hashCode(): Int = isFromDineIn.hashCode()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DineInToSearchNavDirections) return false

    if (this.isFromDineIn != other.isFromDineIn) return false
    return true
  }
}
