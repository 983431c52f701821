package app.compose.lambdas2;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import core.Unit;

import functions.Function2;

public final class StringLambda implements Function2 {
    public final String $value;

    public StringLambda(String value, int flags) {
        this.$value = value;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        r_2 composer = (r_2) composerObj;
        ((Integer) changedObj).intValue();
        RestaurantInfoRowsKt.DeliveryTimeText(this.$value, composer, i3_2.b(49));
        return Unit.INSTANCE;
    }
}
