/*
 * Renders VoucherLoadingPlaceholderKt.Placeholder with the captured PaddingValues when invoked
 * with a composer, using flags fixed at construction.
 */
package voucher;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FrameRenderer implements Function2 {
    public final PaddingValues theme;
    /**
     * This stored value, not the changed argument given to invoke, decides the flags passed to
     * Placeholder.
     */
    public final int flags;

    public FrameRenderer(PaddingValues theme, int flags) {
        this.theme = theme;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The composer argument must be a Composer or this cast throws.
        Composer composerFactory = (Composer) composer;
        ((Integer) changed).intValue();
        // Bit 0 is always forced on before RecomposeScopeImplKt.updateChangedFlags; flags 6 becomes 7, and flags 7 stays 7.
        int b = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        VoucherLoadingPlaceholderKt.Placeholder(this.theme, composerFactory, b);
        return Unit.INSTANCE;
    }
}
