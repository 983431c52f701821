/*
 * Navigation directions from the restaurant list to the preorder info page that carry one
 * PoolGroupDetails value. The bundle is rebuilt each time arguments is read, and equality and
 * hashing depend only on that value.
 */
package app.restaurants.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.list.network.PoolGroupDetails
import java.io.Serializable

class ActionRestaurantListFragmentToPreorderInfoPage(
  public val poolGroupDetails: PoolGroupDetails,
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_restaurantListFragment_to_preorderInfoPageFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The class check runs on each read. Parcelable is tried first and Serializable second, so a
      // type that implements both is stored as Parcelable. A type that implements neither makes
      // reading arguments throw UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(PoolGroupDetails::class.java)) {
        result.putParcelable("poolGroupDetails", this.poolGroupDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PoolGroupDetails::class.java)) {
        result.putSerializable("poolGroupDetails", this.poolGroupDetails as Serializable)
      } else {
        throw UnsupportedOperationException(PoolGroupDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ActionRestaurantListFragmentToPreorderInfoPage) return false
    // Two directions are equal only when their pool group details are equal under that type's own
    // equals.
    if (this.poolGroupDetails != other.poolGroupDetails) return false

    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + this.poolGroupDetails.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionRestaurantListFragmentToPreorderInfoPageFragment(poolGroupDetails=${this.poolGroupDetails})"
}
