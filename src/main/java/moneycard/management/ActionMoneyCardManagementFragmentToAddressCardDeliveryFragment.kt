/*
 * Describes the navigation from the money-card management screen to the delivery-address screen,
 * carrying a card id and a RequestCardState. The navigation component reads actionId and
 * arguments, and the bundle keys must match the ones AddressCardDeliveryFragmentArgs.fromBundle
 * reads.
 */
package moneycard.management

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.moneycard.management.RequestCardState
import java.io.Serializable

data class ActionMoneyCardManagementFragmentToAddressCardDeliveryFragment(
  val cardId: String,
  val cardState: RequestCardState
) : NavDirections {
  override val actionId: Int = R.id.action_moneyCardManagementFragment_to_addressCardDeliveryFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("card_id", this.cardId)
      // The checks test the RequestCardState class, not the value. Parcelable is tried first, so a
      // type implementing both interfaces is stored as Parcelable. Both branches use the key
      // card_state.
      if (Parcelable::class.java.isAssignableFrom(RequestCardState::class.java)) {
        result.putParcelable("card_state", this.cardState as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RequestCardState::class.java)) {
        result.putSerializable("card_state", this.cardState as Serializable)
      } else {
        throw UnsupportedOperationException(RequestCardState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
