/*
 * Turns a tapped payment suggestion into OnPaymentSuggestionClicked. It sets the shared loading
 * flag first, so the loading state is already true when the action is dispatched.
 */
package app.checkout2

import app.address.setBooleanState
import androidx.compose.runtime.MutableState
import checkout.CheckoutAction
import app.checkout.viewmodel.CheckoutStateViewModel
import com.alvora.tbapp.features.payments.models.Payment

internal class PaymentSubmitListener(
    private val viewModelCallback: CheckoutStateViewModel,
    private val loadingState: MutableState<Boolean>
): Function1<Payment, Unit> {
    override fun invoke(payment: Payment) {
        loadingState.setBooleanState(true)
        viewModelCallback.dispatch(
            CheckoutAction.OnPaymentSuggestionClicked(payment)
        )
    }
}
