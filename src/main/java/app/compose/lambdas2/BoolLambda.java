/*
 * Composer callback that re-runs the pool info text composable with its captured text and error
 * flag.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BoolLambda implements Function2 {
    public final int $$changed;
    public final boolean $err;
    public final String $text;

    public BoolLambda(int changed, String text, boolean err) {
        this.$text = text;
        this.$err = err;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The captured mask goes through updateChangedFlags with bit 0 set, so a stored 4 is
        // passed on as updateChangedFlags(5).
        RestaurantInfoRowsKt.PoolInfoText(this.$text, this.$err, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
