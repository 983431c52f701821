/*
 * Supplies half of the pulled distance, so 120 gives 60.
 */
package app.pullrefresh;

import kotlin.jvm.functions.Function0;

public final class HalfProgressGetter implements Function0 {
    public final PullRefreshState state;

    public HalfProgressGetter(PullRefreshState state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reads the state on every call, so each call returns the current value.
        return Float.valueOf(this.state.distancePulledState.getFloatValue() * 0.5f);
    }
}
