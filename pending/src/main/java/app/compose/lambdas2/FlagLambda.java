package app.compose.lambdas2;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import core.Unit;

import functions.Function2;

public final class FlagLambda implements Function2 {
    public final boolean $freeDelivery;

    public FlagLambda(boolean freeDelivery, int flags) {
        this.$freeDelivery = freeDelivery;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        r_2 composer = (r_2) composerObj;
        ((Integer) changedObj).intValue();
        RestaurantInfoRowsKt.FreeDeliveryTag(this.$freeDelivery, composer, i3_2.b(49));
        return Unit.INSTANCE;
    }
}
