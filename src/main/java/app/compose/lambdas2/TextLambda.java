/*
 * Composer callback that re-runs the distance text with its captured string.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String $text;

    public TextLambda(String text, int flags) {
        this.$text = text;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Always passes updateChangedFlags(1), whatever changed value invoke receives.
        RestaurantInfoRowsKt.DistanceText(this.$text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
