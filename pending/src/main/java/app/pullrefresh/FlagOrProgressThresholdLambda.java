/*
 * Reports true when the flag is set or when the position is above 0.5.
 */
package app.pullrefresh;

import kotlin.jvm.functions.Function0;

public final class FlagOrProgressThresholdLambda implements Function0 {
    public final boolean enabled;
    public final PullRefreshState state;

    public FlagOrProgressThresholdLambda(boolean enabled, PullRefreshState state) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // If enabled is true, the position is not read.
        return (Object) Boolean.valueOf(enabled || state.positionState.getFloatValue() > 0.5f);
    }
}
