/*
 * Composable wrapper that forwards its stored modifier and content, plus the composer given as
 * first argument, to i0_2.a.
 */
package app.compose.lambdas;

import app.compose.lambdas.i0_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper implements p_2 {
    public final Modifier modifier;
    public final l_2 content;
    public final int flags;

    public ComposableContentWrapper(int i, l_2 function1, Modifier modifier2) {
        this.modifier = modifier2;
        this.content = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The stored flags are ORed with 1 and run through updateChangedFlags first; the Integer
        // second argument is only checked by getClass, which throws on null.
        i0_2.a(this.modifier, this.content, (r_2) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
