/*
 * Replays one il_2.i call with the six values captured at construction. invoke uses its first
 * argument as the composer and ignores its second. Unlike the wrappers that carry a defaults mask,
 * this one stores and passes only a changed mask.
 */
package app.lambdas;

import app.lambdas.ck_2;
import app.lambdas.il_2;
import app.lambdas.vl_2;

/**
 * Stores the arguments of one il_2.i call so that the call can be made again.
 */
public final class ListRowWrapper implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final vl_2 state;
    public final ck_2 callbacks;
    public final androidx.compose.ui.layout.MeasurePolicy dataSource;
    public final androidx.compose.ui.graphics.Shape leftColors;
    public final androidx.compose.ui.graphics.Shape rightColors;
    public final int changedBits;

    /**
     * Each argument is kept as given. changedBits is stored raw and adjusted only when invoke
     * runs.
     */
    public ListRowWrapper(androidx.compose.ui.Modifier modifier, vl_2 state, ck_2 callbacks, androidx.compose.ui.layout.MeasurePolicy dataSource, androidx.compose.ui.graphics.Shape leftColors, androidx.compose.ui.graphics.Shape rightColors, int changedBits) {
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
        androidx.compose.runtime.Composer theSlotTable = (androidx.compose.runtime.Composer) slotTable;
        // Bit 0 is always forced on. This call takes no defaults mask.
        int realChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // The composer and the converted mask follow the six stored values, which keep their
        // constructor order.
        il_2.i(modifier, state, callbacks, dataSource, leftColors, rightColors, theSlotTable, realChanged);
        return kotlin.Unit.INSTANCE;
    }
}
