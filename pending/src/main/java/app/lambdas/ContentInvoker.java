package app.lambdas;

import app.lambdas.tf_2;
import app.lambdas.u2_2;
import app.lambdas.wf;

/**
 * Holds every argument of one u2_2.c call so that the same call can be made again with the same
 * values each time invoke runs.
 */
public final class ContentInvoker implements ve0.p_2 {
    public final boolean enabled;
    public final x1.j_2 modifier;
    public final ve0.a_2 onDismiss;
    public final boolean isVisible;
    public final q1.j_2 alignment;
    public final i3.c3_2 shape;
    public final ve0.p_2 content;
    public final e2.g2_2 colors;
    public final tf_2 typography;
    public final wf textStyle;
    public final a0.f0_2 border;
    public final float elevation;
    public final g0.x2_2 padding;
    public final int changedBits;
    public final int defaultBits;

    public ContentInvoker(boolean enabled, x1.j_2 modifier, ve0.a_2 onDismiss, boolean isVisible,
                         q1.j_2 alignment, i3.c3_2 shape,
                         ve0.p_2 content, e2.g2_2 colors, tf_2 typography, wf textStyle, a0.f0_2 border, float elevation, g0.x2_2 padding, int changedBits, int defaultBits) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.isVisible = isVisible;
        this.alignment = alignment;
        this.shape = shape;
        this.content = content;
        this.colors = colors;
        this.typography = typography;
        this.textStyle = textStyle;
        this.border = border;
        this.elevation = elevation;
        this.padding = padding;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        androidx.compose.runtime.r_2 theSlotTable = (androidx.compose.runtime.r_2) slotTable;
        // changedBits is ORed with 1, so bit 0 is always set before conversion. For example, 0x30
        // becomes 0x31.
        int realChanged = androidx.compose.runtime.i3_2.b(changedBits | 1);
        // Here defaultBits also goes through i3_2.b, unlike the wrappers that pass their defaults
        // mask unchanged. The incoming changedFlags is not read.
        int unset = androidx.compose.runtime.i3_2.b(defaultBits);
        u2_2.c(enabled, modifier, onDismiss, isVisible, alignment, shape, content, colors, typography, textStyle, border, elevation, padding, theSlotTable, realChanged, unset);
        return je0.h0_2.a;
    }
}
