package app.orderhistory.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/**
 * Renders EmptyState with the captured action, the composer from the first argument and a constant
 * RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ActionRenderer implements Function2 {
    public final Function0 action;

    public ActionRenderer(Function0 action, int changed) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Integer) changed).intValue();
        OrderHistoryUiKt.EmptyState(this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
