package voucher;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui.shared.x2_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FrameRenderer implements Function2 {
    public final x2_2 theme;
    public final int flags;

    public FrameRenderer(x2_2 theme, int flags) {
        this.theme = theme;
        this.flags = flags;
    }

    @Override // ve0.p_2
    public final Object invoke(Object composer, Object changed) {
        Composer composerFactory = (Composer) composer;
        ((Integer) changed).intValue();
        // Bit 0 is always forced on before RecomposeScopeImplKt.b; flags 6 becomes 7, and flags 7 stays 7.
        int b = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        VoucherLoadingPlaceholder.Placeholder(this.theme, composerFactory, b);
        return Unit.INSTANCE;
    }
}
