/*
 * Stores the state, model, click handler and flag word so that a later call, given a Composer,
 * runs AddressSearchJob.ActionBar with them again. ActionBarContent takes these same inputs as
 * arguments on each call, whereas this class fixes them at construction. The flags sent are the
 * stored ones with bit 0 set, passed through updateChangedFlags.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-enters AddressSearchJob.ActionBar with the captured state, model and click handler.
 */
public final class ScreenBarContent implements Function2 {

    public final s0.h_2 state;
    public final w0.i_2 model;
    public final Function0 onClick;
    public final int flags;

    public ScreenBarContent(s0.h_2 state, w0.i_2 model, Function0 onClick, int flags) {
        this.state = state;
        this.model = model;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        ((Integer) o1).intValue();
        // Ensures bit 0 is set; 2 becomes 3.
        int f = this.flags | 1;
        AddressSearchJob.ActionBar(state, model, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(f));
        return Unit.INSTANCE;
    }
}
