package app.lambdas;

import app.lambdas.ck_2;
import app.lambdas.il_2;
import app.lambdas.vl_2;

/**
 * Stores the arguments of one il_2.i call so that the call can be made again.
 */
public final class ListRowWrapper implements ve0.p_2 {
    public final x1.j_2 modifier;
    public final vl_2 state;
    public final ck_2 callbacks;
    public final v2.w0_2 dataSource;
    public final e2.g2_2 leftColors;
    public final e2.g2_2 rightColors;
    public final int changedBits;

    public ListRowWrapper(x1.j_2 modifier, vl_2 state, ck_2 callbacks, v2.w0_2 dataSource, e2.g2_2 leftColors, e2.g2_2 rightColors, int changedBits) {
        this.modifier = modifier;
        this.state = state;
        this.callbacks = callbacks;
        this.dataSource = dataSource;
        this.leftColors = leftColors;
        this.rightColors = rightColors;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        androidx.compose.runtime.r_2 theSlotTable = (androidx.compose.runtime.r_2) slotTable;
        // Bit 0 is always forced on. This call takes no defaults mask.
        int realChanged = androidx.compose.runtime.i3_2.b(changedBits | 1);
        il_2.i(modifier, state, callbacks, dataSource, leftColors, rightColors, theSlotTable, realChanged);
        return je0.h0_2.a;
    }
}
