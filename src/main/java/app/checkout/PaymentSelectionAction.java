/*
 * Click handler that passes the Payment fixed at construction to onPaymentSelected, so each
 * instance always reports the same payment whenever it is invoked.
 */
package app.checkout;

import com.alvora.tbapp.features.payments.models.Payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentSelectionAction implements Function0 {
    public final Function1 onPaymentSelected;
    public final Payment payment;

    public PaymentSelectionAction(Function1 onPaymentSelected, Payment payment) {
        this.onPaymentSelected = onPaymentSelected;
        this.payment = payment;
    }

    @Override
    public final Object invoke() {
        this.onPaymentSelected.invoke(this.payment);
        return Unit.INSTANCE;
    }
}
