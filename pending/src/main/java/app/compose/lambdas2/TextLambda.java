package app.compose.lambdas2;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import core.Unit;

import functions.Function2;

public final class TextLambda implements Function2 {
    public final String $text;

    public TextLambda(String text, int flags) {
        this.$text = text;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        r_2 composer = (r_2) composerObj;
        ((Integer) changedObj).intValue();
        RestaurantInfoRowsKt.DistanceText(this.$text, composer, i3_2.b(1));
        return Unit.INSTANCE;
    }
}
