/*
 * Restarts a composable: given a Composer, it calls FlaggedActionKt.FlaggedAction again with the
 * captured enabled flag and action.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlaggedContentLambda implements Function2 {

    public final int changedFlags;
    public final boolean enabled;
    public final Function0 action;

    /**
     * The parameter order is int, action, boolean, which differs from the order in which the
     * fields are declared.
     */
    public FlaggedContentLambda(int i, Function0 action, boolean z) {
        this.changedFlags = i;
        this.action = action;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is never read. The stored flags get bit 1 set before updateChangedFlags, so a
        // stored 6 becomes 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FlaggedActionKt.FlaggedAction(enabled, action, composer, changed);
        return Unit.INSTANCE;
    }
}
