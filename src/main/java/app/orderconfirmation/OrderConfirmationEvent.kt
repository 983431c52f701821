package app.orderconfirmation

import android.graphics.Bitmap

/**
 * One-off events the order confirmation view model sends to its screen through eventChannel.
 */
sealed class OrderConfirmationEvent {
    /** Leaves the confirmation screen. */
    object Close : OrderConfirmationEvent()

    /** Opens the dialer with [phone] filled in. */
    data class DialPhone(val phone: String) : OrderConfirmationEvent()

    /** Prints [bitmap]; null prints nothing. */
    data class PrintVoucher(val bitmap: Bitmap?) : OrderConfirmationEvent()

    /** Opens the support chat. */
    object ShowChat : OrderConfirmationEvent()

    /** Asks for an in-app review. */
    object ShowReviewPrompt : OrderConfirmationEvent()
}
