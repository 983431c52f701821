/*
 * Captures the arguments of a g0.w_2.a call and replays them each time it is invoked. Only the
 * first argument, cast to r_2, comes from the caller; the stored modifier, alignment, enabled flag
 * and content are reused.
 */
package app.ui.shared;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LayoutContentComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public final androidx.compose.ui.Alignment alignment;

    public final boolean enabled;

    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    /**
     * Bit 0 is added at invoke time only, e.g. 0 is forwarded as 1 and 2 as 3, both through
     * updateChangedFlags.
     */
    public final int flags;

    public final int defaultFlags;

    /**
     * The fields reach g0.w_2.a in constructor order, so argument order here fixes the call's
     * argument order.
     */
    public LayoutContentComposable(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment, boolean enabled, androidx.compose.runtime.internal.ComposableLambdaImpl content, int flags, int defaultFlags) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        int intValue = ((Integer) obj2).intValue();
        // The incoming int is ignored. enabled and defaultFlags go through unchanged, and flags |
        // 1 is wrapped by RecomposeScopeImplKt.b.
        g0.w_2.a(this.modifier, this.alignment, this.enabled, this.content, (r_2) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
