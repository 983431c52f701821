/*
 * Stores a modifier, a composable colors lambda and a flag word, and on each two-argument call
 * with a Composer passes them to ActionLayoutsKt.ActionRow. The Integer argument is unboxed and
 * dropped. The flags go out with bit 0 set, after updateChangedFlags has processed them.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-enters ActionLayoutsKt.ActionRow with the captured modifier and colors.
 */
public final class ActionRowContent implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;
    /**
     * Read on each invoke and never written afterwards.
     */
    public final int flags;

    public ActionRowContent(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl colors, int flags) {
        this.modifier = modifier;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        ((Integer) o1).intValue();
        // Forces bit 0 on; 6 becomes 7.
        int f = this.flags | 1;
        ActionLayoutsKt.ActionRow(modifier, colors, composer, RecomposeScopeImplKt.updateChangedFlags(f));
        // Whatever ActionRow produces is not passed back, because invoke always returns
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
