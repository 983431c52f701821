/*
 * Composer callback that re-runs the free-delivery tag composable with its captured flag.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FlagLambda implements Function2 {
    public final boolean $freeDelivery;

    public FlagLambda(boolean freeDelivery, int flags) {
        this.$freeDelivery = freeDelivery;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Every call passes the fixed mask 49 through updateChangedFlags, so each re-run of this
        // tag sees the same flags.
        RestaurantInfoRowsKt.AlvoRaFreeDeliveryTag(this.$freeDelivery, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
