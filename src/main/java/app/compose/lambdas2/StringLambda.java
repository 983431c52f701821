/*
 * Composer callback that re-runs the delivery time text with its captured string.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StringLambda implements Function2 {
    public final String $value;

    public StringLambda(String value, int flags) {
        this.$value = value;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The mask is the fixed 49 on every call and does not come from the constructor's int or
        // from the value invoke receives.
        RestaurantInfoRowsKt.DeliveryTimeText(this.$value, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
