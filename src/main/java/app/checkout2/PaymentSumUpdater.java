/*
 * Callback that first runs the optional action held in the first MutableState. It then searches
 * the split-payments state for a GOOGLE_PAY payment and reports the resulting sum through onTotal.
 * The payments state is read after the action runs, so any change the action makes to it shows up
 * in the reported sum.
 */
package app.checkout2;

import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.payments.models.Payment;
import com.alvora.tbapp.features.payments.models.PaymentMethod;

import java.util.Iterator;

import kotlin.Unit;

import payments.split.SplitPaymentsState;

import kotlin.jvm.functions.Function0;

public final class PaymentSumUpdater implements Function0 {
    public final MutableState onDismissState;
    public final MutableState paymentsState;
    public final CheckoutCallbacks viewModel;

    public PaymentSumUpdater(CheckoutCallbacks checkoutCallbacks, MutableState mutableState, MutableState paymentsState) {
        this.viewModel = checkoutCallbacks;
        this.onDismissState = mutableState;
        this.paymentsState = paymentsState;
    }

    @Override
    public final Object invoke() {
        Object next;
        // A null value in the state means there is no action, and this step is skipped.
        Function0 function0Value = (Function0) this.onDismissState.getValue();
        if (function0Value != null) {
            function0Value.invoke();
        }
        // Reports the Google Pay payment's sum, or 0 when there is no such payment.
        Iterator it = ((Iterable) ((SplitPaymentsState) this.paymentsState.getValue()).getPayments()).iterator();
        // Linear search that stops at the first match, so later GOOGLE_PAY payments are ignored.
        // For payments of another method, then GOOGLE_PAY with sum 5.0, then GOOGLE_PAY with sum
        // 3.0, onTotal receives 5.0. For an empty list, next stays null.
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((Payment) next).getPaymentMethod() == PaymentMethod.GOOGLE_PAY) {
                break;
            }
        }
        Payment payment = (Payment) next;
        this.viewModel.onTotal(payment != null ? payment.getSum() : 0.0d);
        return Unit.INSTANCE;
    }
}
