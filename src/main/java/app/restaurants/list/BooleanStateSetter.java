/*
 * Writes each Boolean it receives into the MutableState given at construction and returns Unit.
 */
package app.restaurants.list;

import androidx.compose.runtime.MutableState;

public final class BooleanStateSetter implements kotlin.jvm.functions.Function1 {
    public final MutableState visibleState;

    public BooleanStateSetter(MutableState visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean visible = (Boolean) value;
        // Unboxing makes a null argument fail with NullPointerException before the state is
        // written.
        visible.booleanValue();
        this.visibleState.setValue(visible);
        return kotlin.Unit.INSTANCE;
    }
}
