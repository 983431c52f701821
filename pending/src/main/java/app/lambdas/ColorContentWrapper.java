package app.lambdas;

import app.lambdas.u0_2;

/**
 * Holds the arguments of one u0_2.a call so that the call can be made again.
 */
public final class ColorContentWrapper implements ve0.p_2 {
    public final x1.j_2 modifier;
    public final long color;
    public final long contentColor;
    public final ve0.q_2 content;
    public final int changedBits;
    public final int defaultBits;

    public ColorContentWrapper(x1.j_2 modifier, long color, long contentColor, ve0.q_2 content, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.color = color;
        this.contentColor = contentColor;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        androidx.compose.runtime.r_2 theSlotTable = (androidx.compose.runtime.r_2) slotTable;
        // Bit 0 is forced on. For example, 4 becomes 5. defaultBits is passed without conversion.
        int realChanged = androidx.compose.runtime.i3_2.b(changedBits | 1);
        int unset = defaultBits;
        u0_2.a(modifier, color, contentColor, content, theSlotTable, realChanged, unset);
        return je0.h0_2.a;
    }
}
