package restaurant.menu.compose;

import androidx.compose.runtime.r_2;

import je0.h0_2;
import ve0.p_2;

public final class ComposeGuardLambda implements p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        final int intValue = ((Integer) obj2).intValue();
        // Both paths return h0_2.a; H is called only when t returns false.
        if (!composer.t(intValue & 1, (intValue & 3) != 2)) {
            composer.H();
            return h0_2.a;
        }
        return h0_2.a;
    }
}
