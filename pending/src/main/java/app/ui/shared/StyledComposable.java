/*
 * Calls g0.u0_2.a again with every field captured at construction. Its r_2 argument comes from the
 * first parameter, and the stored flags go in with bit 0 set, so each run repeats the call with
 * the same inputs.
 */
package app.ui.shared;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StyledComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public final g0.e_2.e_3 horizontalArrangement;

    public final g0.e_2.l_2 verticalArrangement;

    public final int count;

    public final g0.f1_2 config;

    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public final int flags;

    /**
     * Values are stored as given with no checks, so a null content or config reaches g0.u0_2.a
     * unchanged.
     */
    public StyledComposable(androidx.compose.ui.Modifier modifier, g0.e_2.e_3 horizontalArrangement, g0.e_2.l_2 verticalArrangement, int count, g0.f1_2 config, androidx.compose.runtime.internal.ComposableLambdaImpl content, int flags) {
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

        // The unboxing still runs, so a null second argument throws NullPointerException even
        // though its value is not used.
        int intValue = ((Integer) obj2).intValue();
        // The incoming int is ignored. count and config go through unchanged, and flags gets bit 0
        // forced on before RecomposeScopeImplKt.b.
        g0.u0_2.a(this.modifier, this.horizontalArrangement, this.verticalArrangement, this.count, this.config, this.content, (r_2) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
