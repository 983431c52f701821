/*
 * Keeps the arguments for an expiring code section and, when invoked with a Composer, renders it
 * through MobilePaymentCodeContent.ExpiringCodeSection, so the runtime can call it again to redraw
 * the same section with the same values.
 */
package app.mobilepayment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MobilePaymentButtonContent implements Function2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final float progress;
    public final Function0 onClick;

    /**
     * Only the first five arguments are kept, so a later call cannot change the enabled flag,
     * texts, progress or click callback.
     */
    public MobilePaymentButtonContent(boolean z11, String str, String str2, float f, Function0 function0, int i) {
        this.enabled = z11;
        this.title = str;
        this.subtitle = str2;
        this.progress = f;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The incoming int is never read. Each call passes RecomposeScopeImplKt.updateChangedFlags(1) and the stored fields in
        // constructor order.
        Composer composer = (Composer) o;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MobilePaymentCodeContent.ExpiringCodeSection(this.enabled, this.title, this.subtitle, this.progress, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
