/*
 * Function object that captures a payment card, its display texts, several state flags and a click
 * callback, and passes them to PaymentCodeCard each time it is invoked with a composer. The
 * captured fields are final, so every invocation renders with the same arguments and only the
 * composer differs between calls. The flags sent along are taken from i3_2.b(1) on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard;

import lang.Unit;

public final class MobilePaymentCardContent implements Function2 {
    public final MobilePaymentMoneyCard card;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean visible;
    public final String footer;
    public final boolean highlighted;
    public final boolean selectable;
    public final boolean loading;
    public final Function1 onClick;

    public MobilePaymentCardContent(MobilePaymentMoneyCard card, String title, String subtitle, boolean enabled, boolean visible,
            String footer, boolean highlighted, boolean selectable, boolean loading, Function1 onClick, int changed) {
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.visible = visible;
        this.footer = footer;
        this.highlighted = highlighted;
        this.selectable = selectable;
        this.loading = loading;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final int $changed = i3_2.b(1);
        // A first argument that is not an r_2 throws ClassCastException before the card is drawn.
        r_2 composer = (r_2) p1;
        // Arguments follow constructor order, then the composer and flags. Swapping two adjacent
        // booleans or strings would still compile but would change what the card shows.
        MobilePaymentCodeCardKt.PaymentCodeCard(
                this.card,
                this.title,
                this.subtitle,
                this.enabled,
                this.visible,
                this.footer,
                this.highlighted,
                this.selectable,
                this.loading,
                this.onClick,
                composer,
                $changed
        );
        return Unit.INSTANCE;
    }
}
