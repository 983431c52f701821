/*
 * Turns each collected order confirmation event into a UI action: going back, opening the dialer,
 * printing a voucher bitmap, showing chat, or starting an in-app review. The review request runs
 * in a coroutine on the fragment's view lifecycle scope, so collection is not suspended while it
 * waits.
 */
package app.order.confirmation2

import android.content.Intent
import android.net.Uri
import android.print.PrintAttributes
import android.print.PrintManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.lifecycle.CrashReporter
import app.logging2.Logger2
import app.orderconfirmation.OrderConfirmationEvent
import com.alvora.tbapp.features.order.post.orderconfirmation.views.OrderConfirmationFragment
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.launch
import ui.state.StateHolder

internal class OrderEventCollector(private val fragment: OrderConfirmationFragment) {

    suspend fun collect(event: OrderConfirmationEvent) {
        when (event) {
            OrderConfirmationEvent.Close ->
                fragment.requireActivity().onBackPressed()

            is OrderConfirmationEvent.DialPhone -> {
                // A dial intent with a tel URI built from the phone string opens the dialer with
                // the number filled in, without placing a call.
                val intent = Intent(
                    "android.intent.action.DIAL",
                    Uri.fromParts("tel", event.phone, null)
                )
                ContextCompat.startActivity(fragment.requireContext(), intent, null)
            }

            is OrderConfirmationEvent.PrintVoucher -> {
                val bitmap = event.bitmap
                val activity = fragment.requireActivity()
                // Printing needs a hosting activity that implements StateHolder; any other
                // activity drops the event.
                if (activity is StateHolder) {
                    Logger2.logWarning("Initiating voucher print")
                    val holder = activity.state
                    // A null bitmap prints nothing. PrintHelper picks portrait or landscape from
                    // the bitmap's shape (a square counts as portrait) and prints in colour.
                    if (bitmap != null) {
                        holder.printBitmap("VoucherPrintJob", bitmap)
                    }
                }
            }

            OrderConfirmationEvent.ShowChat ->
                Intercom.client().present()

            OrderConfirmationEvent.ShowReviewPrompt -> {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // A fragment detached before the coroutine runs has no activity, so no review
                    // is requested.
                    val activity = fragment.activity ?: return@launch
                    val result = fragment.trackerService.value.requestReviewFlow(activity)
                    val error = result.exceptionOrNull()
                    // A failed request is only reported, with no review shown; on success the
                    // review info is handed to launchReviewFlow.
                    if (error != null) {
                        CrashReporter.report(null, error)
                    } else {
                        val reviewInfo = result.getOrThrow()
                        fragment.trackerService.value.launchReviewFlow(activity, reviewInfo)
                    }
                }
            }
        }
    }
}
