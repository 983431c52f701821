/*
 * Handles each payment result event for the add-credit-card screen. A failure is logged and shown
 * as an error. A validation result opens a 3-D Secure dialog built in code. A fingerprint result
 * loads its URL through showWebPage with show set to false, and a success hides the web view.
 * Every other result is ignored.
 */
package fv

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import app.extensions.dpToPx
import app.extensions.getCachedColorFromFragment
import app.extensions.getCachedTypefaceFromFragment
import app.flowstate.Event
import app.logging2.Logger2
import app.payment.PaymentResult
import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.creditcard.add.AddCreditCardFragment
import norsara.com.core.views.hide

internal class UiStateObserver(
    private val fragment: AddCreditCardFragment
) : (Event<PaymentResult>?) -> Unit {

    override fun invoke(event: Event<PaymentResult>?) {
        // Nothing happens when the event is null or getContentOnce yields null.
        event?.getContentOnce()?.let { state ->
            when (state) {
                is PaymentResult.ResultFailure -> {
                    Logger2.logThrowable(state.error)
                    fragment.showError(0)
                }

                is PaymentResult.ResultValidation -> {
                    // The dialog's message view is built in code: regular typeface, spruce colour,
                    // 16sp text, 16dp margins at the start, top and end, and a 24dp margin at the
                    // bottom.
                    val message = AppCompatTextView(fragment.requireContext())
                    val typeface = fragment.getCachedTypefaceFromFragment("takeaway_sans_regular")

                    val textColor = fragment.getCachedColorFromFragment(R.color.spruce)

                    message.setTextColor(textColor)
                    message.typeface = typeface
                    message.setText(R.string.page_credit_card_3d_secure_dialog_message)
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        marginStart = 16.dpToPx()
                        topMargin = 16.dpToPx()
                        marginEnd = 16.dpToPx()
                        bottomMargin = 24.dpToPx()
                    }

                    message.layoutParams = lp
                    message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    val containerCopy = FrameLayout(fragment.requireContext()).apply {
                        addView(message)
                    }

                    val url = state.url

                    // The dialog cannot be cancelled, so back presses and outside touches leave it
                    // open. Only its buttons or the end of the countdown close it.
                    val dialog = AlertDialog.Builder(fragment.requireContext())
                        .setView(containerCopy)
                        .setCancelable(false)
                        .setPositiveButton(
                            R.string.continue_with,
                            ThreeDSecureContinueListener(
                                fragment,
                                url
                            )
                        )
                        .setNegativeButton(R.string.cancel, ThreeDSecureCancelListener(fragment))
                        .create()

                    // The listener must be set before show() because it styles the buttons and
                    // starts the countdown on the first show.
                    dialog.setOnShowListener(ThreeDSecureDialogShowListener(fragment, dialog, url))
                    dialog.show()
                }

                is PaymentResult.ResultFingerPrint -> {
                    fragment.showWebPage(state.url, false)
                }

                is PaymentResult.ResultSuccess -> {
                    fragment.binding2.addCreditCardFragmentWebView.hide()
                }

                else -> {}
            }
        }
    }
}
