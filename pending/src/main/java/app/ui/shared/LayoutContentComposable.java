package app.ui.shared;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

public final class LayoutContentComposable implements ve0.p_2 {
    public final x1.j_2 modifier;

    public final x1.d_2 alignment;

    public final boolean enabled;

    public final q1.j_2 content;

    public final int flags;

    public final int defaultFlags;

    /**
     * flags and defaultFlags are kept apart. Only flags gets bit 0 forced on later.
     */
    public LayoutContentComposable(x1.j_2 modifier, x1.d_2 alignment, boolean enabled, q1.j_2 content, int flags, int defaultFlags) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        int intValue = ((Integer) obj2).intValue();
        // The incoming int is ignored. enabled and defaultFlags go through unchanged, and flags |
        // 1 is wrapped by i3_2.b.
        g0.w_2.a(this.modifier, this.alignment, this.enabled, this.content, (r_2) obj, i3_2.b(this.flags | 1), this.defaultFlags);
        return je0.h0_2.a;
    }
}
