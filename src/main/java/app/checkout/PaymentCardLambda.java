/*
 * Composable wrapper that captures everything a payment row needs: context, payment, amount,
 * selected and enabled flags, three callbacks, a content lambda and two flag ints. Each invoke
 * renders CheckoutPaymentsKt.PaymentItem with these values in the same order they were captured.
 */
package app.checkout;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.payments.models.Payment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class PaymentCardLambda implements Function2 {
    public final Context context;
    public final Payment payment;
    /**
     * Boxed Double, so a null amount is possible and is forwarded as it is.
     */
    public final Double amount;
    public final boolean selected;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Arguments map by position. onSelect, onEdit and onDelete share the raw Function1 type, so
     * swapping them compiles but wires each callback to the wrong action.
     */
    public PaymentCardLambda(Context context, Payment payment, Double amount, boolean selected, boolean enabled, Function1 onSelect, Function1 onEdit, Function1 onDelete, Function2 content, int changedFlags, int defaultFlags) {
        this.context = context;
        this.payment = payment;
        this.amount = amount;
        this.selected = selected;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i11) {
        // changedFlags passes through unchanged. defaultFlags is ORed with 1 before it goes to
        // RecomposeScopeImplKt.updateChangedFlags, so 6 becomes 7 and 7 stays 7. The int argument to invoke is ignored.
        CheckoutPaymentsKt.PaymentItem(this.context, this.payment, this.amount, this.selected, this.enabled, this.onSelect, this.onEdit, this.onDelete, this.content, this.changedFlags, composer, RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1));
    }
}
