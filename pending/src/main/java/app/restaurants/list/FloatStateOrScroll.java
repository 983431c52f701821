/*
 * A one-argument callback whose behaviour and target type are chosen by kind. kind 0 treats target
 * as a MutableState and stores a new w3.g_2 built from the incoming value's a field. Any other
 * kind passes the value's b field to y0.i_2.g2 with the target's D, E and F, and returns
 * Boolean.TRUE.
 */
package app.restaurants.list;

import androidx.compose.runtime.MutableState;

public final class FloatStateOrScroll implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke and so fixes what target and the argument must be; a mismatch
     * fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public FloatStateOrScroll(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                MutableState sizeState = (MutableState) this.target;
                float size = ((w3.g_2) value).a;
                sizeState.setValue(new w3.g_2(size));
                return kotlin.Unit.INSTANCE;
            default:
                y0.i_2 state = (y0.i_2) this.target;
                i3.c_2 text = (i3.c_2) value;
                y0.i_2.g2(state.D, text.b, state.E, state.F);
                return Boolean.TRUE;
        }
    }
}
