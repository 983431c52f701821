/*
 * Receives a payment and its new amount from the UI. It flips the shared loading state through
 * setBooleanState before any dispatch, so the screen can show progress while the navigator handles
 * OnPaymentAmountChanged. It holds no state of its own.
 */
package app.checkout2

import app.address.setBooleanState
import androidx.compose.runtime.MutableState
import app.checkout.viewmodel.CheckoutStateViewModel
import checkout.CheckoutAction
import com.alvora.tbapp.features.payments.models.Payment

internal class PaymentAmountHandler(
    private val viewModelCallback: CheckoutStateViewModel,
    private val loadingState: MutableState<Boolean>
) : Function2<Payment, Double, Unit> {
    /**
     * Raises loading, then dispatches the payment and amount unchanged. Nothing here
     * clears the flag.
     */
    override fun invoke(
        payment: Payment,
        amount: Double
    ) {
        loadingState.setBooleanState(true)
        viewModelCallback.dispatch(
            CheckoutAction.OnPaymentAmountChanged(
                payment,
                amount
            )
        )
    }
}
