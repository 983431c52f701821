/*
 * Holds a row's label, enabled state and click handler. On each call it passes all three, with the
 * given composer, to selectableRow, so code holding only a composer and change bits can reach it.
 */
package app.debug.screens;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

/**
 * Forwards label, enabled and onClick to selectableRow. The constructor's flags argument is
 * ignored.
 */
public final class ActionItemContent implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;

    public ActionItemContent(String label, boolean enabled, Function0 onClick, int flags) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = i3_2.b(7);
        DebugComposables.selectableRow(label, enabled, onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
