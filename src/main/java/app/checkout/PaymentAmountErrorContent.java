/*
 * Calls PaymentAmountErrorKt.PaymentAmountError with the held error type and retry callback,
 * casting the first argument to Composer. The changed flags come from updateChangedFlags on a
 * constant mask, so the caller's Integer only has to be a non-null Integer.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.order.pre.checkout.views.compose.PaymentAmountErrorType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentAmountErrorContent implements Function2 {
    public final PaymentAmountErrorType errorType;
    public final Function0 onRetry;

    public PaymentAmountErrorContent(PaymentAmountErrorType paymentAmountErrorType, Function0 onRetry, int i) {
        this.errorType = paymentAmountErrorType;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PaymentAmountErrorKt.PaymentAmountError(this.errorType, this.onRetry, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
