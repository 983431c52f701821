/*
 * Turns the Google Pay activity result into a checkout view model action. On RESULT_OK the payment
 * data is parsed and dispatched with UpdateGooglePayAndSubmitOrder. Parse errors, cancellation and
 * any other result code dispatch OnGooglePayFailed with the same error string.
 */
package checkout.navigation

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import checkout.CheckoutAction
import com.google.android.gms.wallet.PaymentData
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.pre.checkout.views.CheckoutFragment
import com.alvora.tbapp.features.payments.models.PaymentMethod
import googlepay.GooglePayHelper

class GooglePayResultCallback(@JvmField val checkoutFragment: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // checkoutFragment must be a CheckoutFragment, or this cast throws ClassCastException.
        val fragment = checkoutFragment as CheckoutFragment
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // With RESULT_OK but no intent, or no PaymentData found in it, nothing is
                // dispatched.
                result.data?.let { data ->
                    PaymentData.getFromIntent(data)?.let { paymentData ->
                        try {
                            val googlePayModel = GooglePayHelper.parsePaymentData(paymentData)
                            val state = fragment.viewModel.state.value
                            // The amount is the sum of the first split payment whose method is
                            // GOOGLE_PAY, else 0.0; for payments [CARD 30.0, GOOGLE_PAY 20.0] it
                            // sends 20.0.
                            val googlePayPayment = state.uiState.splitPaymentsState.payments.firstOrNull {
                                it.paymentMethod == PaymentMethod.GOOGLE_PAY
                            }
                            fragment.viewModel.dispatch(CheckoutAction.UpdateGooglePayAndSubmitOrder(
                                googlePayModel, googlePayPayment?.sum ?: 0.0,
                            ))
                        } catch (e: Exception) {
                            fragment.viewModel.dispatch(CheckoutAction.OnGooglePayFailed(fragment.getString(R.string.google_pay_error)))
                        }
                    }
                }
            }
            Activity.RESULT_CANCELED -> fragment.viewModel.dispatch(CheckoutAction.OnGooglePayFailed(fragment.getString(R.string.google_pay_error)))
            else -> fragment.viewModel.dispatch(CheckoutAction.OnGooglePayFailed(fragment.getString(R.string.google_pay_error)))
        }
    }
}
