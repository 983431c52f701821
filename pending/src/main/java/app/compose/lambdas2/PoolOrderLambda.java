package app.compose.lambdas2;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.restaurants.models.PoolOrder;

import core.Unit;

import functions.Function2;

import ui.Modifier2;

public final class PoolOrderLambda implements Function2 {
    public final Modifier2 $borderStroke;
    public final PoolOrder $poolOrder;

    public PoolOrderLambda(Modifier2 modifier2, PoolOrder poolOrder, int flags) {
        this.$borderStroke = modifier2;
        this.$poolOrder = poolOrder;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        r_2 composer = (r_2) composerObj;
        ((Integer) changedObj).intValue();
        RestaurantInfoRowsKt.PoolOrderSummary(this.$borderStroke, this.$poolOrder, composer, i3_2.b(1));
        return Unit.INSTANCE;
    }
}
