/*
 * Composable lambda that, when the composer says the group must run, passes visibleState and the
 * value from o0.h_2.b(4) to the ld_2.a component; otherwise it skips the group.
 */
package app.checkout;

import androidx.compose.runtime.Composer;

import app.lambdas.ld_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final e0.l_2 visibleState;

    public ActionButtonContent(e0.l_2 state) {
        this.visibleState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The first argument is true unless the low two bits of the mask are exactly 2 (for
        // example 6 & 3 = 2 gives false); bit 0 is passed as the second argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ld_2 cardComponent = ld_2.a;
            o0.g_2 uniformDp = o0.h_2.b(4);
            cardComponent.a(false, false, visibleState, null, null, uniformDp, 0.0f, 0.0f, composer, 100663734, 216);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
