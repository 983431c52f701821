/*
 * Callback that clamps a stored float into a d_2 range and passes the result, wrapped in a new k
 * with that range, to i0_2.h on its m0_2 argument. Ordering is decided by range.c, not by plain
 * operators.
 */
package app.compose.lambdas;

import bf0.d_2;
import app.util.comparators.i0_2;
import app.util.comparators.k;
import app.util.comparators.m0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoerceFloatInRange implements l_2 {
    public final float value;
    public final d_2 range;

    public CoerceFloatInRange(float value, d_2 range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final Object invoke(Object obj) {
        m0_2 it = (m0_2) obj;
        k it2 = k.c;
        Float coercedValue = this.value;
        d_2 range = this.range;
        float end = range.b;
        float start = range.a;
        if (range.b()) {
            // An empty range, as reported by range.b(), throws here before any clamping.
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        // Clamp the value into [start, end]
        if (range.c(coercedValue, start) && !range.c(start, coercedValue)) {
            // A value that range.c ranks before start becomes start, one ranked after end becomes
            // end, and any other value is kept.
            coercedValue = start;
        } else if (range.c(end, coercedValue) && !range.c(coercedValue, end)) {
            coercedValue = end;
        }

        float coercedFloat = ((Number) coercedValue).floatValue();
        i0_2.h(it, new k(coercedFloat, range));
        return Unit.INSTANCE;
    }
}
