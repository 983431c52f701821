package app.ui.shared;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

public final class ModifierContent implements ve0.p_2 {
    public final x1.j_2 modifier;
    public final int flags;

    public ModifierContent(x1.j_2 modifier, int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        int intValue = ((Integer) obj2).intValue();
        // The incoming int is ignored. flags | 1 forces bit 0 before i3_2.b, e.g. 4 becomes 5 and
        // 5 stays 5.
        g0.n_2.a(this.modifier, (r_2) obj, i3_2.b(this.flags | 1));
        return je0.h0_2.a;
    }
}
