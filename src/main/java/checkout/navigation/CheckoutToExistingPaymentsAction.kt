/*
 * Describes navigation from checkout to the existing payments screen, putting
 * isGooglePlayAvailable under the key "is_google_play_available" in a new Bundle on each read of
 * arguments.
 */
package checkout.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

data class CheckoutToExistingPaymentsAction(val isGooglePlayAvailable: Boolean) : NavDirections {
  override val actionId: Int get() = R.id.action_checkoutFragment_to_existingPaymentsFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putBoolean("is_google_play_available", this.isGooglePlayAvailable)
    return result
  }

  override fun toString(): String =
    "ActionCheckoutFragmentToExistingPaymentsFragment(isGooglePlayAvailable=$isGooglePlayAvailable)"
}
