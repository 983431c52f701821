/*
 * Captures a label, an enabled flag and a one-argument change callback. Each call hands them, with
 * the composer, to environmentSelector, so code holding only a composer and change bits can reach
 * it.
 */
package app.debug.screens;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

/**
 * Forwards label, enabled and onChange to environmentSelector. The constructor's flags argument is
 * ignored.
 */
public final class SettingsRowContent implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function1 onChange;

    public SettingsRowContent(String label, boolean enabled, Function1 onChange, int flags) {
        this.label = label;
        this.enabled = enabled;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = i3_2.b(385);
        DebugComposables.environmentSelector(label, enabled, onChange, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
