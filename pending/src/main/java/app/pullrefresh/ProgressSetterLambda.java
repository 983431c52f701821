/*
 * Two-argument callback that writes its first Float argument into the state's position.
 */
package app.pullrefresh;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressSetterLambda implements Function2 {
    public final PullRefreshState state;

    public ProgressSetterLambda(PullRefreshState state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        float value = (Float) obj;
        ((Float) obj2).getClass();
        this.state.positionState.setFloatValue(value);
        return Unit.INSTANCE;
    }
}
