/*
 * Composer callback that re-runs the pool order summary with its captured modifier and order.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.models.PoolOrder;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class PoolOrderLambda implements Function2 {
    /**
     * A Modifier, passed to the summary ahead of the order.
     */
    public final Modifier $borderStroke;
    public final PoolOrder $poolOrder;

    public PoolOrderLambda(Modifier modifier2, PoolOrder poolOrder, int flags) {
        this.$borderStroke = modifier2;
        this.$poolOrder = poolOrder;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Passes updateChangedFlags(1) on every call, whatever mask invoke receives.
        RestaurantInfoRowsKt.PoolOrderSummary(this.$borderStroke, this.$poolOrder, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
