/*
 * Turns a captured latitude, longitude, flag and callback into a two-argument composable lambda.
 * Each invoke call passes these values, the given Composer and fixed change flags to
 * MinimumOrderContent. The fields are set once in the constructor and only read afterwards.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MapLocationContent implements Function2 {
    public final double latitude;
    public final double longitude;
    public final boolean flag;
    public final Function0 onLocate;

    /**
     * The trailing int is discarded.
     */
    public MapLocationContent(double d, double d2, boolean z, Function0 function0, int i) {
        this.latitude = d;
        this.longitude = d2;
        this.flag = z;
        this.onLocate = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming flags are only type-checked as Integer. MinimumOrderContent always gets
        // flags built from 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Latitude must come before longitude: both are doubles, so swapping them would still
        // compile but pass the wrong values. The first argument is cast to Composer, so any other
        // type fails here.
        MinimumOrderMessage.MinimumOrderContent(this.latitude, this.longitude, this.flag, this.onLocate, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
