/*
 * Function2 that calls u0_2.a again with a captured modifier, two colors and content, plus the
 * given Composer. It ignores its own second argument.
 */
package app.lambdas;

import app.lambdas.u0_2;

public final class ColorContentWrapper implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final long contentColor;
    public final kotlin.jvm.functions.Function3 content;
    public final int changedBits;
    public final int defaultBits;

    public ColorContentWrapper(androidx.compose.ui.Modifier modifier, long color, long contentColor, kotlin.jvm.functions.Function3 content, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.color = color;
        this.contentColor = contentColor;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        androidx.compose.runtime.Composer theSlotTable = (androidx.compose.runtime.Composer) slotTable;
        // Bit 1 is set so the repeated call is forced, while the other captured bits are kept.
        int realChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        int unset = defaultBits;
        u0_2.a(modifier, color, contentColor, content, theSlotTable, realChanged, unset);
        return kotlin.Unit.INSTANCE;
    }
}
