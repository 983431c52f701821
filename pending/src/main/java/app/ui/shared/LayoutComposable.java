package app.ui.shared;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

public final class LayoutComposable implements ve0.p_2 {
    public final x1.j_2 modifier;

    public final g0.e_2.e_3 horizontalArrangement;

    public final g0.e_2.l_2 verticalArrangement;

    public final x1.d_2.c_2 alignment;

    public final int firstLimit;

    public final int secondLimit;

    public final q1.j_2 content;

    public final int flags;

    public final int defaultFlags;

    /**
     * flags and defaultFlags are kept apart. Only flags gets bit 0 forced on later, and
     * defaultFlags goes through as is.
     */
    public LayoutComposable(x1.j_2 modifier, g0.e_2.e_3 horizontalArrangement, g0.e_2.l_2 verticalArrangement, x1.d_2.c_2 alignment, int firstLimit, int secondLimit, q1.j_2 content, int flags, int defaultFlags) {
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.alignment = alignment;
        this.firstLimit = firstLimit;
        this.secondLimit = secondLimit;
        this.content = content;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        int intValue = ((Integer) obj2).intValue();
        // The incoming int is ignored. Every stored field goes to g0.u0_2.b in constructor order,
        // with flags | 1 wrapped by i3_2.b.
        g0.u0_2.b(this.modifier, this.horizontalArrangement, this.verticalArrangement, this.alignment, this.firstLimit, this.secondLimit, this.content, (r_2) obj, i3_2.b(this.flags | 1), this.defaultFlags);
        return je0.h0_2.a;
    }
}
