package app.compose.components;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to DismissButton with the captured arguments; the changed constructor argument is
 * not stored.
 */
public final class HeaderRowLambda implements Function2 {
    public final c4.k modifier;
    public final c4.d_2 firstRef;
    public final c4.d_2 secondRef;
    public final int index;
    public final boolean enabled;
    public final Function1 callback;

    public HeaderRowLambda(c4.k modifier, c4.d_2 firstRef, c4.d_2 secondRef, int index, boolean enabled, Function1 callback, int changed) {
        this.modifier = modifier;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
        this.index = index;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        ((Integer) obj2).getClass();
        ActiveFenteNoKt.DismissButton(this.modifier, this.firstRef, this.secondRef, this.index, this.enabled, this.callback, composerFactory, i3_2.b(9));
        return Unit.INSTANCE;
    }
}
