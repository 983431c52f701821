/*
 * Composable body holding one sheetState value. When the composer does not skip it, it passes that
 * value to ah_2.b along with ShoppingCartComposables.INSTANCE and the composer.
 */
package app.shoppingcart.compose;

import androidx.compose.runtime.Composer;

import app.lambdas.ah_2;
import app.lambdas.dh_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final dh_2 sheetState;

    public IconContent(dh_2 sheetState) {
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        int intValue = (Integer) obj2;
        // Runs the body unless the composer may skip it
        if (composerFactory.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The arguments null, 390 and 2 are the same on every run; only sheetState varies
            // between instances.
            ah_2.b(this.sheetState, null, ShoppingCartComposables.INSTANCE, composerFactory, 390, 2);
        } else {
            composerFactory.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
