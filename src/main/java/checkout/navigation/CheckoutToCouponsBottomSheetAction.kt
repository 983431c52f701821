/*
 * Describes navigation from checkout to the coupons bottom sheet, packing a nullable source and
 * the coupon-added flag under fixed keys.
 */
package checkout.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

data class CheckoutToCouponsBottomSheetAction(
  val source: String?,
  val wasCouponAdded: Boolean
) : NavDirections {
  override val actionId: Int get() = R.id.action_checkoutFragment_to_couponsContainerBottomSheet

  override val arguments: Bundle get() {
    // A new Bundle is built on every read of arguments.
    val result = Bundle()
    result.putString("source", source)
    result.putBoolean("was_coupon_added", wasCouponAdded)
    return result
  }

  override fun toString(): String =
    "ActionCheckoutFragmentToCouponsContainerBottomSheet(source=$source, wasCouponAdded=$wasCouponAdded)"
}
