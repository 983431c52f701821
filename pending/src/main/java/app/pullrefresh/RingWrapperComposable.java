package app.pullrefresh;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls circularArrowIndicator again with the captured state, color and modifier. The incoming int
 * is ignored, and fixed flags from RecomposeScopeImplKt.updateChangedFlags(385) are passed.
 */
public final class RingWrapperComposable implements Function2 {
    public final long color;
    public final androidx.compose.ui.Modifier modifier;
    public final PullRefreshState state;

    public RingWrapperComposable(PullRefreshState state, long color, androidx.compose.ui.Modifier modifier, int changed) {
        this.state = state;
        this.color = color;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(385);
        RefreshIndicator.circularArrowIndicator(this.state, this.color, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
