/*
 * Composable callback that draws the spotlight. invoke casts its first argument to a Composer and
 * passes it to JalroTecSpotlight.ShowSpotlight, together with the stored action and a flag from
 * updateChangedFlags(1).
 */
package account.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final Function0 action;

    /**
     * The int argument is dropped; only action is stored.
     */
    public ActionLambda(Function0 action, int i) {
        this.action = action;
    }

    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Unboxing throws if p1 is null. ShowSpotlight gets its flag from RecomposeScopeImplKt.updateChangedFlags(1), not from p1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        JalroTecSpotlight.ShowSpotlight(this.action, composer, changed);
        return Unit.INSTANCE;
    }
}
