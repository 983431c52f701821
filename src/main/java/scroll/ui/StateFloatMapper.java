/*
 * Reads the current function from the state on each call and applies it to the incoming number,
 * returning the result as a Float. A function swapped into the state takes effect on the next
 * call.
 */
package scroll.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class StateFloatMapper implements Function1 {
    public final MutableState $mapping;

    public StateFloatMapper(MutableState state) {
        this.$mapping = state;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        return Float.valueOf(((Number) ((Function1) this.$mapping.getValue()).invoke(Float.valueOf(floatValue))).floatValue());
    }
}
