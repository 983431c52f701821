/*
 * Kotlin Function1 that stores each Boolean passed in into the captured MutableState, so the state
 * always mirrors the latest argument.
 */
package editaddress;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class VisibilityObserverLambda implements kotlin.jvm.functions.Function1 {
    public final MutableState state;

    public VisibilityObserverLambda(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object condition) {
        // A null or non-Boolean argument throws here, before state is written.
        boolean isConditionTrue = (Boolean) condition;

        State state = this.state;
        ((Boolean) state.getValue()).booleanValue();
        ((Boolean) state.getValue()).booleanValue();
        // Writes the argument even when it equals the current value.
        this.state.setValue(Boolean.valueOf(isConditionTrue));

        return kotlin.Unit.INSTANCE;
    }
}
