/*
 * Describes the navigation from the dine-in list into a restaurant's dine-in graph. It carries an
 * id plus three nullable strings, all written as primitive or String Bundle entries. Equality and
 * hashing cover all four fields.
 */
package app.restaurants.dinein2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

public class DineInToRestaurantNavDirections(
  public val restaurantId: Int,
  public val cardImageUrl: String?,
  public val resLogoUrl: String?,
  public val referral: String?
) : NavDirections {
  public override val actionId: Int =
      R.id.action_dineInRestaurantListFragment_to_restaurant_dine_in_nav_graph

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The id is stored as an Int, so the receiver must read it with the Int getter under
      // "restaurant_id".
      result.putInt("restaurant_id", this.restaurantId)
      // `putString` accepts null, so a missing image URL produces a key holding null rather than
      // an absent key.
      result.putString("card_image_url", this.cardImageUrl)
      result.putString("res_logo_url", this.resLogoUrl)
      result.putString("referral", this.referral)
      return result
    }

  public override fun toString(): String =
      "ActionDineInRestaurantListFragmentToRestaurantDineInNavGraph(restaurantId=$restaurantId, cardImageUrl=$cardImageUrl, resLogoUrl=$resLogoUrl, referral=$referral)"

  /**
   * Standard 31-multiplier fold with nulls as 0. For example, id 5 with all strings null gives
   * ((5*31+0)*31+0)*31+0 = 148955.
   */
  public override fun hashCode(): Int {
    var result = restaurantId.hashCode()
    result = 31 * result + (cardImageUrl?.hashCode() ?: 0)
    result = 31 * result + (resLogoUrl?.hashCode() ?: 0)
    result = 31 * result + (referral?.hashCode() ?: 0)
    return result
  }

  /**
   * Field-by-field comparison in the same order as the hash, so equal instances always hash alike.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DineInToRestaurantNavDirections) return false

    if (this.restaurantId != other.restaurantId) return false
    if (this.cardImageUrl != other.cardImageUrl) return false
    if (this.resLogoUrl != other.resLogoUrl) return false
    if (this.referral != other.referral) return false
    return true
  }
}
