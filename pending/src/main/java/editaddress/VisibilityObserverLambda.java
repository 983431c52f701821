package editaddress;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.m5_2;

public final class VisibilityObserverLambda implements ve0.l_2 {
    public final MutableState state;

    public VisibilityObserverLambda(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object condition) {
        // condition must be a non-null Boolean, since unboxing a null throws.
        boolean isConditionTrue = (Boolean) condition;

        m5_2 state = this.state;
        ((Boolean) state.getValue()).booleanValue();
        ((Boolean) state.getValue()).booleanValue();

        return je0.h0_2.a;
    }
}
