package app.pullrefresh;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls circularArrowIndicator again with the captured state, color and modifier. The incoming int
 * is ignored, and fixed flags from i3_2.b(385) are passed.
 */
public final class RingWrapperComposable implements Function2 {
    public final long color;
    public final x1.j_2 modifier;
    public final PullRefreshState state;

    public RingWrapperComposable(PullRefreshState state, long color, x1.j_2 modifier, int changed) {
        this.state = state;
        this.color = color;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).intValue();
        int flags = i3_2.b(385);
        RefreshIndicator.circularArrowIndicator(this.state, this.color, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
