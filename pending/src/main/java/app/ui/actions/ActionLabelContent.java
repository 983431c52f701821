/*
 * Captures a modifier, a composable colors lambda and a flag word so that invoking this object
 * with a Composer calls SearchStateHelper.ActionLabel again with them. It reads the caller's
 * Integer argument without using it and sends the stored flags with bit 0 set, run through
 * updateChangedFlags.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-enters SearchStateHelper.ActionLabel with the captured modifier and colors.
 */
public final class ActionLabelContent implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;
    /**
     * Never altered after construction, so repeated invokes all send the same adjusted value.
     */
    public final int flags;

    public ActionLabelContent(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl colors, int flags) {
        this.modifier = modifier;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        // A first argument that is not a Composer fails this cast with ClassCastException before
        // ActionLabel runs.
        Composer composer = (Composer) o0;
        ((Integer) o1).intValue();
        // Bit 0 is forced on; flags 2 becomes 3.
        int f = this.flags | 1;
        SearchStateHelper.ActionLabel(modifier, colors, composer, RecomposeScopeImplKt.updateChangedFlags(f));
        return Unit.INSTANCE;
    }
}
