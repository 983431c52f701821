package app.mobilepayment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SpacedContent implements Function2 {
    public final float size;

    public SpacedContent(float f, int flags) {
        this.size = f;
    }

    /**
     * The incoming int is never read. LoadingDots always gets RecomposeScopeImplKt.updateChangedFlags(1) together with the stored
     * size.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LoadingDotsKt.LoadingDots(this.size, composer, changed);
        return Unit.INSTANCE;
    }
}
