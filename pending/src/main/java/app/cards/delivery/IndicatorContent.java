package app.cards.delivery;

import androidx.compose.runtime.r_2;

import app.lambdas.ah_2;
import app.lambdas.dh_2;

import je0.h0_2;

import ve0.p_2;

/**
 * Passes the captured dh_2 to ah_2.b, but only when t allows it. Otherwise H is called.
 */
public final class IndicatorContent implements p_2 {
    public final dh_2 $progressState;

    public IndicatorContent(dh_2 sheetState) {
        this.$progressState = sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composerFactory.t(intValue & 1, (intValue & 3) != 2)) {
            ah_2.b(this.$progressState, null, null, composerFactory, 6, 6);
        } else {
            composerFactory.H();
        }
        return h0_2.a;
    }
}
