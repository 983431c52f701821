/*
 * Runs one of two actions chosen by mode. Mode 0 copies a view's on-screen area into a new
 * ARGB_8888 bitmap. The result is delivered through PixelCopyCallback on the main looper to a
 * mode-0 BitmapCallback, which launches the print-voucher action in the view model's scope. Any
 * other mode parses the Payment's cardId and passes it to a function target, with no catch around
 * it.
 */
package app.order.confirmation

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import app.extensions.PixelCopyCallback
import app.orderconfirmation.OrderConfirmationViewModel
import com.alvora.tbapp.features.payments.models.Payment

class ViewCaptureAction(
    @JvmField val mode: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                // Copies the view's on-screen pixels into a bitmap and hands it to the view model.
                val view = target as View
                val orderConfirmationViewModel = argument as OrderConfirmationViewModel
                try {
                    // A zero width or height, or a context that is not an Activity, throws here.
                    // The empty catch then swallows it and no capture happens.
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    val window = (view.context as Activity).window
                    val iArr = IntArray(2)
                    // The rectangle uses window coordinates: a 300x100 view at (10, 200) gives
                    // Rect(10, 200, 310, 300).
                    view.getLocationInWindow(iArr)
                    PixelCopy.request(window, Rect(iArr[0], iArr[1], iArr[0] + view.width, iArr[1] + view.height), bitmap, PixelCopyCallback(BitmapCallback(orderConfirmationViewModel, 0), bitmap), Handler(Looper.getMainLooper()))
                } catch (unused: Exception) {
                }
            }
            else -> {
                // Passes the payment's card id to the callback.
                (target as (Int) -> Any?).invoke(Integer.parseInt((argument as Payment).cardId))
            }
        }
    }
}
