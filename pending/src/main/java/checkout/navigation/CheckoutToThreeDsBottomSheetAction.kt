package checkout.navigation

import android.os.Bundle
import app.home.y0_2
import com.alvora.tbapp.R

data class CheckoutToThreeDsBottomSheetAction(val threeDsUrl: String) : y0_2 {
  override fun a() = R.id.action_checkoutFragment_to_threeDsBottomSheet

  override fun getArguments(): Bundle {
    val result = Bundle()
    // This key must match the one ThreeDsFlowBottomSheetArgs.fromBundle reads, or that call
    // throws.
    result.putString("threeDsUrl", this.threeDsUrl)
    return result
  }

  override fun toString(): String =
    "ActionCheckoutFragmentToThreeDsBottomSheet(threeDsUrl=$threeDsUrl)"
}
