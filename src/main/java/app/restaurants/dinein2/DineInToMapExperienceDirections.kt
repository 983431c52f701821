/*
 * Describes the navigation from the dine-in list to the map dine-in experience activity. It passes
 * a single boolean. Instances compare and hash by that flag alone.
 */
package app.restaurants.dinein2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

public class DineInToMapExperienceDirections(
  public val isFromDineIn: Boolean
) : NavDirections {
  public override val actionId: Int = R.id.action_dineInRestaurantListFragment_to_mapDineInExperienceActivity

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Uses the camelCase key "isFromDineIn", unlike the addresses and mini-feed directions,
      // which write "is_from_dine_in".
      result.putBoolean("isFromDineIn", this.isFromDineIn)
      return result
    }

  public override fun toString(): String =
      "ActionDineInRestaurantListFragmentToMapDineInExperienceActivity(isFromDineIn=$isFromDineIn)"

  /**
   * Consistent with `equals`: the flag is the only state, so it alone decides the hash.
   */
  public override fun hashCode(): Int = isFromDineIn.hashCode()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DineInToMapExperienceDirections) return false

    if (this.isFromDineIn != other.isFromDineIn) return false
    return true
  }
}
