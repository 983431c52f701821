package app.lambdas;

import app.lambdas.y8_2;

/**
 * Stores the arguments of one y8_2.a call so that the call can be made again.
 */
public final class SwitchWrapper implements ve0.p_2 {
    public final boolean enabled;
    public final ve0.l_2 onClick;
    public final x1.j_2 modifier;
    public final q1.j_2 shape;
    public final int changedBits;
    public final int defaultBits;

    public SwitchWrapper(boolean enabled, ve0.l_2 onClick, x1.j_2 modifier,
                        q1.j_2 shape,
                        int changedBits, int defaultBits) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        androidx.compose.runtime.r_2 theSlotTable = (androidx.compose.runtime.r_2) slotTable;
        // Bit 0 is forced on. For example, changedBits 0 becomes 1. defaultBits is passed through
        // unchanged.
        int realChanged = androidx.compose.runtime.i3_2.b(changedBits | 1);
        int unset = defaultBits;
        y8_2.a(enabled, onClick, modifier, shape, theSlotTable, realChanged, unset);
        return je0.h0_2.a;
    }
}
