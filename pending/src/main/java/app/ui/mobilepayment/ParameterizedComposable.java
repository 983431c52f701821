/*
 * Composable callback that renders the restaurants search view with the captured text, enabled
 * flag, change and click handlers, and two flag words from the caller.
 */
package app.ui.mobilepayment;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.location.text.LocationTextValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParameterizedComposable implements Function2 {
    public final LocationTextValue text;
    public final boolean enabled;
    public final Function1 onChange;
    public final Function0 onClick;
    /**
     * changed holds the caller's recomposition flags, and flags is passed on unchanged as the last
     * argument.
     */
    public final int changed;
    public final int flags;

    public ParameterizedComposable(LocationTextValue text, boolean enabled, Function1 onChange, Function0 onClick, int changed, int flags) {
        this.text = text;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onClick = onClick;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting the low bit always marks it. For example, changed 6 becomes 7 before RecomposeScopeImplKt.b.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The flags passed here depend on the captured changed value, so the callee sees the first
        // caller's state with the low bit added.
        MobilePaymentRestaurantsComposeKt.MobilePaymentRestaurantsSearchView(this.text, this.enabled, this.onChange, this.onClick, composer, flags, this.flags);
        return Unit.INSTANCE;
    }
}
