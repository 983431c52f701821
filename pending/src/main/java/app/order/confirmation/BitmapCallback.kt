package app.order.confirmation

import android.graphics.Bitmap
import app.orderconfirmation.CapturedBitmapHandler
import app.orderconfirmation.OrderConfirmationViewModel

/**
 * Mode 0 expects an OrderConfirmationViewModel target and a Bitmap. Any other mode expects a
 * u9.w_2 and a u9.b_2.
 */
class BitmapCallback(@JvmField val target: Any, @JvmField val mode: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (mode) {
            0 -> {
                val orderConfirmationViewModel = target as OrderConfirmationViewModel
                val it = p0 as Bitmap
                // Handles the captured bitmap in the view model's scope.
                if0.h_2.c(androidx.lifecycle.r1_2.a(orderConfirmationViewModel), null, null, CapturedBitmapHandler(orderConfirmationViewModel, it, null), 3)
                return Unit
            }
            else -> {
                // A mismatch between mode and types throws ClassCastException.
                val owner = target as u9.w_2
                val config = p0 as u9.b_2
                return owner.g(config)
            }
        }
    }
}
