/*
 * Restart lambda that re-runs NoResultsWithCardsContent when Compose calls it with a composer,
 * using the context, item list, enabled flag, content slot and selection callback captured from
 * the first call.
 */
package app.mobilepayment.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CashierListWrapper implements Function2 {
    public final Context context;
    public final List items;
    public final boolean enabled;
    public final Function2 content;
    public final Function1 onSelect;
    /**
     * Changed mask of the first call, adjusted before every restart rather than passed straight
     * through.
     */
    public final int changed;

    public CashierListWrapper(Context context, List items, boolean enabled, Function2 content, Function1 onSelect, int changed) {
        this.context = context;
        this.items = items;
        this.enabled = enabled;
        this.content = content;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask is ORed with 1 before updateChangedFlags, e.g. a stored 2 becomes 3, and an odd
        // mask stays as it is.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CashierEmptyStateScreensKt.NoResultsWithCardsContent(this.context, this.items, this.enabled, this.content, this.onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
