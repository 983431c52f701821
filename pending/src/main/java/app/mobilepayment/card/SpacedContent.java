package app.mobilepayment.card;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SpacedContent implements Function2 {
    public final float size;

    public SpacedContent(float f, int flags) {
        this.size = f;
    }

    /**
     * The incoming int is never read. LoadingDots always gets i3_2.b(1) together with the stored
     * size.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        r_2 composer = (r_2) o;
        int changed = i3_2.b(1);
        LoadingDotsKt.LoadingDots(this.size, composer, changed);
        return Unit.INSTANCE;
    }
}
