package app.compose.lambdas2;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import core.Unit;

import functions.Function2;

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
        r_2 composer = (r_2) composerObj;
        ((Integer) changedObj).intValue();
        // Passes the captured changed value with bit 0 set, e.g. 4 becomes 5; the value given to
        // invoke is ignored.
        RestaurantInfoRowsKt.PoolInfoText(this.$text, this.$err, composer, i3_2.b(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
