/*
 * Composable body with one captured SnackbarHostState. On each invoke it decodes the incoming flag
 * word to decide between drawing and skipping, and it never alters the state.
 */
package app.cards.delivery;

import androidx.compose.runtime.Composer;

import app.lambdas.ah_2;
import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Passes the captured SnackbarHostState to ah_2.b, but only when t allows it. Otherwise H is called.
 */
public final class IndicatorContent implements Function2 {
    public final SnackbarHostState $progressState;

    public IndicatorContent(SnackbarHostState sheetState) {
        this.$progressState = sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Bit 0 goes first, and the second argument is false only when the low two bits equal 2.
        // For example, a flag of 2 gives false, while 0 or 3 give true.
        if (composerFactory.t(intValue & 1, (intValue & 3) != 2)) {
            ah_2.b(this.$progressState, null, null, composerFactory, 6, 6);
        } else {
            composerFactory.H();
        }
        return Unit.INSTANCE;
    }
}
