/*
 * Describes navigation from checkout to the order address bottom sheet with one required
 * UserAddress argument.
 */
package checkout.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import java.io.Serializable

data class CheckoutToOrderAddressAction(val address: UserAddress) : NavDirections {
  override val actionId: Int get() = R.id.action_checkoutFragment_to_orderAddressBottomSheet

  override val arguments: Bundle get() {
    val result = Bundle()
    // Storage is chosen by the declared class of UserAddress, Parcelable first and then
    // Serializable. If it is neither, every read of arguments throws UnsupportedOperationException
    // before any bundle is returned.
    if (Parcelable::class.java.isAssignableFrom(UserAddress::class.java)) {
      result.putParcelable("address", this.address as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserAddress::class.java)) {
      result.putSerializable("address", this.address as Serializable)
    } else {
      throw UnsupportedOperationException(UserAddress::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun toString(): String =
    "ActionCheckoutFragmentToOrderAddressBottomSheet(address=$address)"
}
