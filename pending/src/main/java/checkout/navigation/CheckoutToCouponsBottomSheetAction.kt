package checkout.navigation

import android.os.Bundle
import app.home.y0_2
import com.alvora.tbapp.R

data class CheckoutToCouponsBottomSheetAction(
  val source: String?,
  val wasCouponAdded: Boolean
) : y0_2 {
  /**
   * This id must match the navigation graph action.
   */
  override fun a(): Int = R.id.action_checkoutFragment_to_couponsContainerBottomSheet

  override fun getArguments(): Bundle {
    val result = Bundle()
    // A null source is still stored under its key with a null value.
    result.putString("source", source)
    result.putBoolean("was_coupon_added", wasCouponAdded)
    return result
  }

  override fun toString(): String =
    "ActionCheckoutFragmentToCouponsContainerBottomSheet(source=$source, wasCouponAdded=$wasCouponAdded)"
}
