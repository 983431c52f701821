package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-enters ActionLayoutsKt.ActionText with the captured modifier and colors.
 */
public final class ActionTextContent implements Function2 {

    public final x1.j_2 modifier;
    public final q1.j_2 colors;
    public final int flags;

    public ActionTextContent(x1.j_2 modifier, q1.j_2 colors, int flags) {
        this.modifier = modifier;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        ((Integer) o1).intValue();
        // Bit 0 is forced on; flags 4 becomes 5.
        int f = this.flags | 1;
        ActionLayoutsKt.ActionText(modifier, colors, composer, i3_2.b(f));
        return Unit.INSTANCE;
    }
}
