/*
 * Resets the given float state to 0 on each call. The Offset it receives is cast but not otherwise
 * used, so an argument that is not an Offset throws ClassCastException.
 */
package app.galnora;

import androidx.compose.runtime.MutableFloatState;

public final class FloatStateReset implements kotlin.jvm.functions.Function1 {
    public final MutableFloatState state;

    public FloatStateReset(MutableFloatState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        androidx.compose.ui.geometry.Offset event = (androidx.compose.ui.geometry.Offset) value;
        this.state.setFloatValue(0.0f);
        return kotlin.Unit.INSTANCE;
    }
}
