/*
 * Turns a stored pair of values into a two-argument Compose content function. invoke casts its
 * first argument to Composer and, depending on kind, draws either the payment code error state or
 * the transaction report UI. Both branches pass the fixed updateChangedFlags(1) in place of the
 * caller's flags.
 */
package app.mobilepayment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.billing.report2.ReportCallbacks;
import app.billing.report2.TransactionReportFragmentUiKt;
import billing.viewmodel.BillingViewModelBase;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MobilePaymentAction implements Function2 {
    /**
     * Only 0 picks the error-state branch. Any other int, negative ones included, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the branch that kind selects, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * kind comes from the third argument, i2. The second argument, i, is not kept.
     */
    public MobilePaymentAction(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Kind 0 expects a String and a Function0 for PaymentCodeErrorState. Any other kind
        // expects a BillingViewModelBase and ReportCallbacks.
        switch (this.kind) {
            case 0: {
                String str = (String) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // The incoming int is cast only as a check, which throws on null or a non-Integer.
                // Its value never reaches PaymentCodeErrorState.
                PaymentStatesKt.PaymentCodeErrorState(str, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                BillingViewModelBase billingViewModelBase = (BillingViewModelBase) this.first;
                ReportCallbacks reportCallbacks = (ReportCallbacks) this.second;
                Composer composer = (Composer) o;
                // Unlike case 0, o1 is never cast here, so a null or non-Integer second argument
                // is not rejected in this branch.
                TransactionReportFragmentUiKt.CreateTransactionReportFragmentUi(billingViewModelBase, reportCallbacks, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
