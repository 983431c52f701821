package app.lambdas;

import app.lambdas.h1_2;
import app.lambdas.l1_2;
import app.lambdas.s1_2;

/**
 * Stores every argument of one s1_2.a call so that the call can be made again.
 */
public final class ButtonWrapper implements ve0.p_2 {
    public final ve0.a_2 onClick;
    public final x1.j_2 modifier;
    public final boolean enabled;
    public final e2.g2_2 colors;
    public final h1_2 shape;
    public final l1_2 border;
    public final a0.f0_2 elevation;
    public final g0.x2_2 padding;
    public final ve0.q_2 content;
    public final int changedBits;
    public final int defaultBits;

    public ButtonWrapper(ve0.a_2 onClick, x1.j_2 modifier, boolean enabled,
                         e2.g2_2 colors,
                         h1_2 shape,
                         l1_2 border, a0.f0_2 elevation,
                         g0.x2_2 padding, ve0.q_2 content, int changedBits, int defaultBits) {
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
        androidx.compose.runtime.r_2 theSlotTable = (androidx.compose.runtime.r_2) slotTable;
        // changedBits is ORed with 1 before conversion, so bit 0 is always set. For example, 0x180
        // becomes 0x181.
        int realChanged = androidx.compose.runtime.i3_2.b(changedBits | 1);
        // defaultBits reaches s1_2.a unchanged, unlike the wrappers that convert it with i3_2.b.
        int unset = defaultBits;
        s1_2.a(onClick, modifier, enabled, colors, shape, border, elevation, padding, content, theSlotTable, realChanged, unset);
        return je0.h0_2.a;
    }
}
