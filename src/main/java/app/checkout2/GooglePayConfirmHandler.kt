/*
 * Raises the loading flag, marks the GOOGLE_PAY method as selected when the payment uses it, and
 * then dispatches OnRemovePaymentClicked with the same payment, whatever its method.
 */
package app.checkout2

import app.address.setBooleanState
import androidx.compose.runtime.MutableState
import app.checkout.viewmodel.CheckoutStateViewModel
import checkout.CheckoutAction
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.payments.models.PaymentMethod

internal class GooglePayConfirmHandler(
    private val viewModelCallback: CheckoutStateViewModel,
    private val loadingState: MutableState<Boolean>,
    private val googlePaySelected: MutableState<Boolean>,
    private val googlePayLoading: MutableState<Boolean>,
): Function1<Payment, Unit> {
    override fun invoke(
        p1: Payment,
    ) {
        loadingState.setBooleanState(true)

        val payment = p1

        // Compares by reference, and the two flags change only for this method. Other payments
        // leave both untouched.
        if (payment.paymentMethod === PaymentMethod.GOOGLE_PAY) {
            googlePaySelected.value = true

            googlePayLoading.value = false
        }
        viewModelCallback.dispatch(
            CheckoutAction.OnRemovePaymentClicked(
                p1
            )
        )
    }
}
