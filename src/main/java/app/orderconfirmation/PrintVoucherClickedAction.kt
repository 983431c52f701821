/*
 * Sends a PrintVoucher event with the bitmap into the view model's event channel, where one
 * collector receives it.
 */
package app.orderconfirmation

import android.graphics.Bitmap

internal class PrintVoucherClickedAction(
    private val viewModel: OrderConfirmationViewModel,
    private val bitmap: Bitmap,
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.send(OrderConfirmationEvent.PrintVoucher(bitmap))
    }
}
