/*
 * Keeps a modifier, a composable colors lambda and a flag word so that a later call, given only a
 * Composer, can run SearchStateHelper.ActionBadge again with the same inputs. The flags sent are
 * the stored ones with bit 0 added, then passed through updateChangedFlags.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-enters SearchStateHelper.ActionBadge with the captured modifier and colors.
 */
public final class ActionBadgeContent implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;
    /**
     * Stored unchanged. Bit 0 is added only inside invoke, so every call starts from this same
     * value.
     */
    public final int flags;

    public ActionBadgeContent(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl colors, int flags) {
        this.modifier = modifier;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        ((Integer) o1).intValue();
        // Sets bit 0; flags 0 becomes 1.
        int f = this.flags | 1;
        SearchStateHelper.ActionBadge(modifier, colors, composer, RecomposeScopeImplKt.updateChangedFlags(f));
        return Unit.INSTANCE;
    }
}
