/*
 * Calls ValueRangeKt.ValueRange with a stored start and end double, two boolean flags and a change
 * callback, using the Composer given as the first argument.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueRangeContent implements Function2 {
    public final double startValue;
    public final double endValue;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final Function1 onChange;

    public ValueRangeContent(double d, double d2, boolean z, boolean z2, Function1 function1, int i) {
        this.startValue = d;
        this.endValue = d2;
        this.flagOne = z;
        this.flagTwo = z2;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags depend only on this constant. The caller's Integer is still unboxed, so a null
        // second argument throws NullPointerException.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ValueRangeKt.ValueRange(this.startValue, this.endValue, this.flagOne, this.flagTwo, this.onChange, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
