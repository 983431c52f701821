/*
 * Function2 that re-invokes s1_2.a with arguments captured at construction, together with the
 * Composer it is given. It keeps no mutable state. Each call passes the same stored values, so it
 * can be run again whenever the composition asks.
 */
package app.lambdas;

import androidx.compose.material3.ButtonColors;
import app.lambdas.l1_2;
import app.lambdas.s1_2;

public final class ButtonWrapper implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    /**
     * Typed as Shape despite its name. It is forwarded in the fourth argument slot, after enabled.
     */
    public final androidx.compose.ui.graphics.Shape colors;
    /**
     * Typed as ButtonColors despite its name. It is forwarded in the fifth argument slot.
     */
    public final ButtonColors shape;
    public final l1_2 border;
    public final a0.f0_2 elevation;
    public final androidx.compose.foundation.layout.PaddingValues padding;
    public final kotlin.jvm.functions.Function3 content;
    public final int changedBits;
    public final int defaultBits;

    public ButtonWrapper(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
                         androidx.compose.ui.graphics.Shape colors,
                         ButtonColors shape,
                         l1_2 border, a0.f0_2 elevation,
                         androidx.compose.foundation.layout.PaddingValues padding, kotlin.jvm.functions.Function3 content, int changedBits, int defaultBits) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.border = border;
        this.elevation = elevation;
        this.padding = padding;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        androidx.compose.runtime.Composer theSlotTable = (androidx.compose.runtime.Composer) slotTable;
        // OR-ing in bit 1 marks the re-invoked call as forced, so it recomposes even if its inputs
        // look unchanged.
        int realChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // defaultBits is passed through unchanged here, whereas ContentInvoker runs its defaults
        // through updateChangedFlags too.
        int unset = defaultBits;
        s1_2.a(onClick, modifier, enabled, colors, shape, border, elevation, padding, content, theSlotTable, realChanged, unset);
        return kotlin.Unit.INSTANCE;
    }
}
