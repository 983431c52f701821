package restaurant.menu.compose;

import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeGuardLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        final int intValue = ((Integer) obj2).intValue();
        // Both paths return Unit.INSTANCE; H is called only when t returns false.
        if (!composer.t(intValue & 1, (intValue & 3) != 2)) {
            composer.H();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
