package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The coupon info sheet's argument: the coupon's limitations text (HTML), or null when it has none. */
data class CouponInfoBottomSheetFragmentArgs(val couponInfo: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("couponInfo", couponInfo) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponInfoBottomSheetFragmentArgs {
            bundle.classLoader = CouponInfoBottomSheetFragmentArgs::class.java.classLoader
            return CouponInfoBottomSheetFragmentArgs(bundle.getString("couponInfo"))
        }
    }
}
