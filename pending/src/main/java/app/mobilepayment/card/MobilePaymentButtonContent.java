package app.mobilepayment.card;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Binds the five arguments of ExpiringCodeSection for use as a content lambda.
 */
public final class MobilePaymentButtonContent implements Function2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final float progress;
    public final Function0 onClick;

    public MobilePaymentButtonContent(boolean z11, String str, String str2, float f, Function0 function0, int i) {
        this.enabled = z11;
        this.title = str;
        this.subtitle = str2;
        this.progress = f;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The incoming int is never read. Each call passes i3_2.b(1) and the stored fields in
        // constructor order.
        r_2 composer = (r_2) o;
        int changed = i3_2.b(1);
        MobilePaymentCodeContent.ExpiringCodeSection(this.enabled, this.title, this.subtitle, this.progress, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
