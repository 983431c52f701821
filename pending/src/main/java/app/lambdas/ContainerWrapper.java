package app.lambdas;

import app.lambdas.re_2;

/**
 * Stores all re_2.c arguments so the same call can be made again.
 */
public final class ContainerWrapper implements ve0.p_2 {
    public final ve0.a_2 content;
    public final x1.j_2 modifier;
    public final long background;
    public final long contentColor;
    public final int style;
    public final float width;
    public final ve0.l_2 onValueChange;
    public final int changedBits;
    public final int defaultBits;

    public ContainerWrapper(ve0.a_2 content, x1.j_2 modifier, long background, long contentColor, int style, float width,
                            ve0.l_2 onValueChange, int changedBits, int defaultBits) {
        this.content = content;
        this.modifier = modifier;
        this.background = background;
        this.contentColor = contentColor;
        this.style = style;
        this.width = width;
        this.onValueChange = onValueChange;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        androidx.compose.runtime.r_2 theSlotTable = (androidx.compose.runtime.r_2) slotTable;
        // Bit 0 is always forced on. For example, changedBits 6 becomes 7 before conversion.
        int realChanged = androidx.compose.runtime.i3_2.b(changedBits | 1);
        // defaultBits is passed as is, without i3_2.b.
        int unset = defaultBits;
        re_2.c(content, modifier, background, contentColor, style, width, onValueChange, theSlotTable, realChanged, unset);
        return je0.h0_2.a;
    }
}
