/*
 * Wraps a call to OTLUiKt.PaymentCard as a two-argument function. Each time it is invoked with a
 * Composer, it replays the stored context, payment, CTA visibility flag and action function.
 */
package app.moneycard.limits;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.payments.models.Payment;

public final class PaymentOtlSection implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final Payment payment;
    /**
     * This flag is final, so showing or hiding the CTA needs a new instance.
     */
    public final boolean isCtaVisible;
    /**
     * The same instance goes to PaymentCard as its fourth argument on every invocation.
     */
    public final kotlin.jvm.functions.Function1 onAction;

    public PaymentOtlSection(Context context, Payment payment, boolean isCtaVisible, kotlin.jvm.functions.Function1 onAction, int flags) {
        this.context = context;
        this.payment = payment;
        this.isCtaVisible = isCtaVisible;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored. PaymentCard always gets RecomposeScopeImplKt.updateChangedFlags(1), whatever the caller
        // passed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        OTLUiKt.PaymentCard(this.context, this.payment, this.isCtaVisible, this.onAction, composerFactory, flags);
        return kotlin.Unit.INSTANCE;
    }
}
