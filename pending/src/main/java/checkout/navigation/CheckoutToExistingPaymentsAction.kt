package checkout.navigation

import android.os.Bundle
import app.home.y0_2
import com.alvora.tbapp.R

data class CheckoutToExistingPaymentsAction(val isGooglePlayAvailable: Boolean) : y0_2 {
  override fun a() = R.id.action_checkoutFragment_to_existingPaymentsFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    // The value is written whether true or false, so the key is always present.
    result.putBoolean("is_google_play_available", this.isGooglePlayAvailable)
    return result
  }

  override fun toString(): String =
    "ActionCheckoutFragmentToExistingPaymentsFragment(isGooglePlayAvailable=$isGooglePlayAvailable)"
}
