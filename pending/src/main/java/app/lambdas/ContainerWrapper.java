/*
 * Replays one re_2.c call with the values captured at construction. invoke uses its first argument
 * as the composer and never reads its second, so every call passes the same nine stored values.
 */
package app.lambdas;

import app.lambdas.re_2;

/**
 * Stores all re_2.c arguments so the same call can be made again.
 */
public final class ContainerWrapper implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 content;
    public final androidx.compose.ui.Modifier modifier;
    public final long background;
    public final long contentColor;
    public final int style;
    public final float width;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Each argument is stored as given with no checks, so nulls reach re_2.c unchanged. Both masks
     * stay raw until invoke converts changedBits.
     */
    public ContainerWrapper(kotlin.jvm.functions.Function0 content, androidx.compose.ui.Modifier modifier, long background, long contentColor, int style, float width,
                            kotlin.jvm.functions.Function1 onValueChange, int changedBits, int defaultBits) {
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
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        androidx.compose.runtime.Composer theSlotTable = (androidx.compose.runtime.Composer) slotTable;
        // Bit 0 is always forced on. For example, changedBits 6 becomes 7 before conversion.
        int realChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // defaultBits is passed as is, without i3_2.b.
        int unset = defaultBits;
        // The stored values keep their constructor order, and the composer goes between
        // onValueChange and the two masks.
        re_2.c(content, modifier, background, contentColor, style, width, onValueChange, theSlotTable, realChanged, unset);
        return kotlin.Unit.INSTANCE;
    }
}
