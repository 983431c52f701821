/*
 * Captures every argument of a g0.u0_2.b call so it can be replayed later as a two-argument
 * function. Each invoke forwards the same stored values; only the first argument, cast to r_2,
 * differs between calls.
 */
package app.ui.shared;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LayoutComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public final g0.e_2.e_3 horizontalArrangement;

    public final g0.e_2.l_2 verticalArrangement;

    public final androidx.compose.ui.Alignment.Horizontal alignment;

    public final int firstLimit;

    public final int secondLimit;

    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    /**
     * Bit 0 is forced on at invoke time, e.g. 6 becomes 7 and 7 stays 7. defaultFlags is forwarded
     * unchanged.
     */
    public final int flags;

    public final int defaultFlags;

    /**
     * invoke forwards the fields positionally in this same order, so swapping two constructor
     * arguments swaps them in the g0.u0_2.b call.
     */
    public LayoutComposable(androidx.compose.ui.Modifier modifier, g0.e_2.e_3 horizontalArrangement, g0.e_2.l_2 verticalArrangement, androidx.compose.ui.Alignment.Horizontal alignment, int firstLimit, int secondLimit, androidx.compose.runtime.internal.ComposableLambdaImpl content, int flags, int defaultFlags) {
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.alignment = alignment;
        this.firstLimit = firstLimit;
        this.secondLimit = secondLimit;
        this.content = content;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        int intValue = ((Integer) obj2).intValue();
        // The incoming int is ignored. Every stored field goes to g0.u0_2.b in constructor order,
        // with flags | 1 wrapped by RecomposeScopeImplKt.b.
        g0.u0_2.b(this.modifier, this.horizontalArrangement, this.verticalArrangement, this.alignment, this.firstLimit, this.secondLimit, this.content, (r_2) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
