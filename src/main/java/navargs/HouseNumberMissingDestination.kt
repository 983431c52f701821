/*
 * Navigation action that carries a user address and a deeplink flag to the optional address
 * details screen. The navigation library reads actionId, and arguments builds a fresh Bundle on
 * each access, with the flag under "is_from_deeplink" and the address under "userAddress". equals
 * and hashCode both use the two fields, so actions with equal values compare and hash alike.
 */
package navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import java.io.Serializable

class HouseNumberMissingDestination(
  val userAddress: UserAddress,
  val isFromDeeplink: Boolean
) : NavDirections {
  override val actionId: Int get() = R.id.action_houseNumberMissingFragment_to_optionalAddressDetailsFragment

  @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putBoolean("is_from_deeplink", this.isFromDeeplink)
    // The check is made at runtime on the UserAddress class; Parcelable wins when both interfaces
    // apply, and a class with neither makes every access to arguments throw.
    if (Parcelable::class.java.isAssignableFrom(UserAddress::class.java)) {
      result.putParcelable("userAddress", this.userAddress as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserAddress::class.java)) {
      result.putSerializable("userAddress", this.userAddress as Serializable)
    } else {
      throw UnsupportedOperationException(UserAddress::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is HouseNumberMissingDestination) return false
    if (this.userAddress != other.userAddress) return false
    if (this.isFromDeeplink != other.isFromDeeplink) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.userAddress.hashCode()
    result = 31 * result + this.isFromDeeplink.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionHouseNumberMissingFragmentToOptionalAddressDetailsFragment(userAddress=$userAddress, isFromDeeplink=$isFromDeeplink)"
}
