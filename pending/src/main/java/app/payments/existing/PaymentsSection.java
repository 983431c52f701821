/*
 * Composable lambda that renders one payment row. It calls PaymentItem with the payment, params,
 * context, click handler and enabled flag captured at construction.
 */
package app.payments.existing;

import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.payments.models.Payment;

import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentsSection implements Function2 {
    public final boolean enabled;
    public final Map params;
    public final Function1 onClick;
    public final Payment payment;
    public final Context context;

    /**
     * The flags argument is not stored.
     */
    public PaymentsSection(final Payment payment, final Map params, final Context context, final Function1 onClick, final boolean enabled, final int flags) {
        this.payment = payment;
        this.params = params;
        this.context = context;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    /**
     * Unlike the other composable lambdas here, this one never calls shouldExecute or
     * skipToGroupEnd and never reads integer, so PaymentItem is called on every invocation.
     */
    @Override
    public final Object invoke(final Object composerArg, final Object integer) {
        final Composer composer = (Composer) composerArg;
        final int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        // PaymentItem always gets RecomposeScopeImplKt.updateChangedFlags(49) as its last argument, whatever integer is passed in.
        ExistingPaymentsPageUiKt.PaymentItem(this.payment, this.params, this.context, this.onClick, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
