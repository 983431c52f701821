/*
 * Captures a modifier, a d3_2 value, a ComposableLambda and an int of flags, and on each
 * invocation with a composer calls StateContent.Content with them. The flags it passes are the
 * stored ones with bit 0 set, run through updateChangedFlags.
 */
package compose.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d3_2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.ComposableLambda;

import x1.Modifier2;

public final class ChangedContentWrapper implements Function2 {
    public final Modifier2 modifier;
    public final d3_2 state;
    public final ComposableLambda options;
    /**
     * Fixed at construction, so every invocation sends the same value with bit 0 set; for example,
     * stored 0 is sent as updateChangedFlags(1).
     */
    public final int changedFlags;

    public ChangedContentWrapper(Modifier2 modifier, d3_2 state, ComposableLambda options, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.options = options;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Forces the lowest bit of the stored flags on before calling RecomposeScopeImplKt.b: 6 becomes 7, while 7
        // stays 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StateContent.Content(this.modifier, this.state, this.options, composer, changed);
        return Unit.INSTANCE;
    }
}
