/*
 * Composable body that forwards the snackbar host state and ReportComposables.content to ah_2.b,
 * or calls composer.H() when the test on the changed flags fails.
 */
package app.billing.report2;

import androidx.compose.runtime.Composer;

import app.lambdas.ah_2;
import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ReportProgressContent implements Function2 {
    public final SnackbarHostState hostState;

    public ReportProgressContent(SnackbarHostState hostState) {
        this.hostState = hostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The second argument is false only when the low two bits of the flags are 10 in binary,
        // as in 2 or 6.
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            ah_2.b(this.hostState, null, ReportComposables.content, composer, 390, 2);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
