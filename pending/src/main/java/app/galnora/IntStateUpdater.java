/*
 * Stores the low 32 bits of the packed w3.p_2 value it receives into the given int state and
 * discards the upper half. For example, 0x0000000A00000014 stores 20.
 */
package app.galnora;

import androidx.compose.runtime.c2_2;

public final class IntStateUpdater implements ve0.l_2 {
    public final c2_2 state;

    public IntStateUpdater(c2_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object size) {
        // The lower 32 bits of the packed size
        this.state.setIntValue((int) (((w3.p_2) size).a & 0xffffffffL));
        return je0.h0_2.a;
    }
}
