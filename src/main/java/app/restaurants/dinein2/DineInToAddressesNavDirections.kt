/*
 * Describes the navigation from the dine-in restaurant list to the addresses graph. It carries one
 * flag, which the destination receives in a Bundle built each time `arguments` is read; equality
 * and hashing depend only on that flag.
 */
package app.restaurants.dinein2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

public class DineInToAddressesNavDirections(
  public val isFromDineIn: Boolean
) : NavDirections {
  public override val actionId: Int = R.id.action_dineInRestaurantListFragment_to_addresses_nav_graph

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The key is snake_case here. The map and search directions use "isFromDineIn" instead, so
      // each destination must read the spelling its own directions write.
      result.putBoolean("is_from_dine_in", this.isFromDineIn)
      return result
    }

  public override fun toString(): String =
      "ActionDineInRestaurantListFragmentToAddressesNavGraph(isFromDineIn=$isFromDineIn)"

  /**
   * Two instances with the same flag are equal and hash alike, consistent with `equals` below.
   */
  public override fun hashCode(): Int = isFromDineIn.hashCode()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DineInToAddressesNavDirections) return false

    if (this.isFromDineIn != other.isFromDineIn) return false
    return true
  }
}
