package app.payments.existing;

import android.content.Context;

import androidx.compose.runtime.i3_2;

import com.alvora.tbapp.features.payments.models.Payment;

import java.util.Map;

import je0.h0_2;

import ve0.l_2;
import ve0.p_2;

/**
 * Renders one payment row by passing the stored payment, params, context, click callback and
 * enabled flag to PaymentItem.
 */
public final class PaymentsSection implements p_2 {
    public final boolean enabled;
    public final Map params;
    public final l_2 onClick;
    public final Payment payment;
    public final Context context;

    public PaymentsSection(final Payment payment, final Map params, final Context context, final l_2 onClick, final boolean enabled, final int flags) {
        this.payment = payment;
        this.params = params;
        this.context = context;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object integer) {
        final androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
        final int changed = i3_2.b(49);
        // PaymentItem always gets i3_2.b(49) as its last argument, whatever integer is passed in.
        ExistingPaymentsPageUiKt.PaymentItem(this.payment, this.params, this.context, this.onClick, this.enabled, composer, changed);
        return h0_2.a;
    }
}
