package app.ui.shared;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

public final class StyledComposable implements ve0.p_2 {
    public final x1.j_2 modifier;

    public final g0.e_2.e_3 horizontalArrangement;

    public final g0.e_2.l_2 verticalArrangement;

    public final int count;

    public final g0.f1_2 config;

    public final q1.j_2 content;

    public final int flags;

    public StyledComposable(x1.j_2 modifier, g0.e_2.e_3 horizontalArrangement, g0.e_2.l_2 verticalArrangement, int count, g0.f1_2 config, q1.j_2 content, int flags) {
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.count = count;
        this.config = config;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        int intValue = ((Integer) obj2).intValue();
        // The incoming int is ignored. count and config go through unchanged, and flags gets bit 0
        // forced on before i3_2.b.
        g0.u0_2.a(this.modifier, this.horizontalArrangement, this.verticalArrangement, this.count, this.config, this.content, (r_2) obj, i3_2.b(this.flags | 1));
        return je0.h0_2.a;
    }
}
