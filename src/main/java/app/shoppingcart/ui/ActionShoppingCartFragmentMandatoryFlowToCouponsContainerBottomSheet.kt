/*
 * Navigation action to the coupons bottom sheet, passing source and wasCouponAdded in a Bundle
 * rebuilt on every read of arguments.
 */
package app.shoppingcart.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvora.tbapp.R

data class ActionShoppingCartFragmentMandatoryFlowToCouponsContainerBottomSheet(
    val source: String?,
    val wasCouponAdded: Boolean
) : NavDirections {
    override val actionId = R.id.action_shoppingCartFragmentMandatoryFlow_to_couponsContainerBottomSheet

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null source is stored as a null string, so the key is still present.
            result.putString("source", this.source)
            result.putBoolean("was_coupon_added", this.wasCouponAdded)
            return result
        }
}
