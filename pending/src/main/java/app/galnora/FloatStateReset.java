package app.galnora;

import androidx.compose.runtime.b2_2;

public final class FloatStateReset implements ve0.l_2 {
    public final b2_2 state;

    public FloatStateReset(b2_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        d2.d_2 event = (d2.d_2) value;
        // Any event resets the value to 0; the event itself is not read.
        this.state.setFloatValue(0.0f);
        return je0.h0_2.a;
    }
}
