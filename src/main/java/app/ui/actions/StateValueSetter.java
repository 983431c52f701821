/*
 * Writes each LayoutCoordinates it receives into the held MutableState, replacing the earlier
 * value.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateValueSetter implements Function1 {

    public final MutableState state;

    public StateValueSetter(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object o0) {
        // A null argument passes the cast, but any other type fails with ClassCastException.
        state.setValue((androidx.compose.ui.layout.LayoutCoordinates) o0);
        return Unit.INSTANCE;
    }
}
