package app.order.confirmation

import android.graphics.Bitmap
import app.orderconfirmation.PrintVoucherClickedAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.orderconfirmation.OrderConfirmationViewModel

/**
 * Mode 0 expects an OrderConfirmationViewModel target and a Bitmap. Any other mode returns
 * null.
 */
class BitmapCallback(@JvmField val target: Any, @JvmField val mode: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (mode) {
            0 -> {
                val orderConfirmationViewModel = target as OrderConfirmationViewModel
                val it = p0 as Bitmap
                // Handles the captured bitmap in the view model's scope.
                orderConfirmationViewModel.viewModelScope.launch { PrintVoucherClickedAction(orderConfirmationViewModel, it)() }
                return Unit
            }
            else -> {
                // A mismatch between mode and types throws ClassCastException.
                // The other lambda merged into this class works on types not identified here; nothing builds it here.
                return null
            }
        }
    }
}
