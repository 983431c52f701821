package voucher;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import app.ui.shared.x2_2;

import je0.h0_2;

import ve0.p_2;

public final class FrameRenderer implements p_2 {
    public final x2_2 theme;
    public final int flags;

    public FrameRenderer(x2_2 theme, int flags) {
        this.theme = theme;
        this.flags = flags;
    }

    @Override // ve0.p_2
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        ((Integer) changed).intValue();
        // Bit 0 is always forced on before i3_2.b; flags 6 becomes 7, and flags 7 stays 7.
        int b = i3_2.b(this.flags | 1);
        VoucherLoadingPlaceholder.Placeholder(this.theme, composerFactory, b);
        return h0_2.a;
    }
}
