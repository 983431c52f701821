/*
 * Supplies an alpha of 1.0 once the pull ratio reaches 1 and 0.3 below that.
 */
package app.pullrefresh;

import kotlin.jvm.functions.Function0;

public final class AlphaByRatioLambda implements Function0 {
    public final PullRefreshState state;

    public AlphaByRatioLambda(PullRefreshState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        PullRefreshState current = this.state;
        // A 0/0 ratio is NaN and fails the >= test, so it gives 0.3.
        return Float.valueOf(!(current.getPosition() / current.thresholdState.getFloatValue() >= 1.0f) ? 0.3f : 1.0f);
    }
}
