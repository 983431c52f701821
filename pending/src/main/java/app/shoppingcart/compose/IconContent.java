package app.shoppingcart.compose;

import androidx.compose.runtime.r_2;

import app.lambdas.ah_2;
import app.lambdas.dh_2;

import je0.h0_2;

import ve0.p_2;

public final class IconContent implements p_2 {
    public final dh_2 sheetState;

    public IconContent(dh_2 sheetState) {
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        int intValue = (Integer) obj2;
        // Runs the body unless the composer may skip it
        if (composerFactory.t(intValue & 1, (intValue & 3) != 2)) {
            // The two trailing ints are fixed here and do not depend on the incoming flags.
            ah_2.b(this.sheetState, null, ShoppingCartComposables.INSTANCE, composerFactory, 390, 2);
        } else {
            composerFactory.H();
        }
        return h0_2.a;
    }
}
