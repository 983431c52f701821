/*
 * Adapts a one-argument callback into a setValue call on the held e2_2, returning Unit.
 */
package compose.common;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import v2.NavStateValue;

public final class StateValueSetter implements Function1 {
    public final e2_2 state;

    public StateValueSetter(e2_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // A value that is not a NavStateValue throws ClassCastException here; null passes the
        // cast.
        this.state.setValue((NavStateValue) value);
        return Unit.INSTANCE;
    }
}
