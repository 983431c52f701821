/*
 * Restart lambda for the cashier empty-state composable. It holds all of CashierEmptyState's
 * arguments, including the changed and defaults bit masks, and when Compose invokes it with a
 * composer it calls CashierEmptyState again with them.
 */
package app.mobilepayment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.mobilepayment.restaurants.compose.CashierEmptyStateType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CashierEmptyStateWrapper implements Function2 {
    public final CashierEmptyStateType emptyState;
    public final List items;
    public final boolean enabled;
    public final Function2 content;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final int changed;
    /**
     * Default-argument mask of the original call, passed through unchanged so the same parameters
     * fall back to their defaults on restart.
     */
    public final int defaults;

    public CashierEmptyStateWrapper(CashierEmptyStateType emptyState, List items, boolean enabled, Function2 content, Function0 onClick, Function1 onSelect, int changed, int defaults) {
        this.emptyState = emptyState;
        this.items = items;
        this.enabled = enabled;
        this.content = content;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the changed mask is ORed with 1 before updateChangedFlags; the defaults mask is not
        // altered, e.g. changed 8 becomes 9 and defaults 0 stays 0.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments are passed in the order they were captured, followed by the composer and both
        // masks.
        CashierEmptyStateScreensKt.CashierEmptyState(this.emptyState, this.items, this.enabled, this.content, this.onClick, this.onSelect, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
