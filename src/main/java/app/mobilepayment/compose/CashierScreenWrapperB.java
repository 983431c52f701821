/*
 * Restart lambda that re-invokes MobilePaymentCardsContent with the context, items, enabled flag,
 * click handler, content slot and selection callback it captured, whenever Compose calls it with a
 * composer.
 */
package app.mobilepayment.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CashierScreenWrapperB implements Function2 {
    public final Context context;
    public final List items;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function2 content;
    public final Function1 onSelect;
    /**
     * Changed mask from the first call; it is not changed after construction, so every restart
     * begins from the same value.
     */
    public final int changed;

    public CashierScreenWrapperB(Context context, List items, boolean enabled, Function0 onClick, Function2 content, Function1 onSelect, int changed) {
        this.context = context;
        this.items = items;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask is ORed with 1 before updateChangedFlags, e.g. 0 becomes 1 and 32 becomes 33.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CashierEmptyStateScreensKt.MobilePaymentCardsContent(this.context, this.items, this.enabled, this.onClick, this.content, this.onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
