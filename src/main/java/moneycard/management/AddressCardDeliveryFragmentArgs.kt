/*
 * Rebuilds the delivery-address screen's arguments from a Bundle, the counterpart of the bundle
 * built by ActionMoneyCardManagementFragmentToAddressCardDeliveryFragment. Both card_id and
 * card_state are required and non-null, and a missing or null value ends in
 * IllegalArgumentException rather than a default.
 */
package moneycard.management

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alvora.tbapp.features.cards.moneycard.management.RequestCardState
import java.io.Serializable

data class AddressCardDeliveryFragmentArgs(
  val cardId: String,
  val cardState: RequestCardState
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddressCardDeliveryFragmentArgs {
      // The class loader is set before any read so that a Parcelable card_state can be
      // unmarshalled with this class's loader.
      bundle.setClassLoader(AddressCardDeliveryFragmentArgs::class.java.classLoader)
      val __cardId : String?
      if (bundle.containsKey("card_id")) {
        __cardId = bundle.getString("card_id")
        if (__cardId == null) {
          throw IllegalArgumentException("Argument \"card_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"card_id\" is missing and does not have an android:defaultValue")
      }
      val __cardState : RequestCardState?
      if (bundle.containsKey("card_state")) {
        if (Parcelable::class.java.isAssignableFrom(RequestCardState::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestCardState::class.java)) {
          // bundle.get returns whatever was stored under the key. The cast fails with
          // ClassCastException if another type was put there, while a null value passes the cast
          // and is rejected just below.
          __cardState = bundle.get("card_state") as RequestCardState?
        } else {
          throw UnsupportedOperationException(RequestCardState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cardState == null) {
          throw IllegalArgumentException("Argument \"card_state\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"card_state\" is missing and does not have an android:defaultValue")
      }
      return AddressCardDeliveryFragmentArgs(__cardId, __cardState)
    }
  }
}
