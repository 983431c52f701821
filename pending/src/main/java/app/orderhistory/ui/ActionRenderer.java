package app.orderhistory.ui;

import androidx.compose.runtime.r_2;

import androidx.compose.runtime.i3_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/**
 * Renders EmptyState with the captured action, the composer from the first argument and a constant
 * i3_2.b(1).
 */
public final class ActionRenderer implements Function2 {
    public final Function0 action;

    public ActionRenderer(Function0 function0, int changed) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Integer) changed).intValue();
        OrderHistoryUiKt.EmptyState(this.action, (r_2) obj, i3_2.b(1));
        return Unit.INSTANCE;
    }
}
