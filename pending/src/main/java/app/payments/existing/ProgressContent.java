/*
 * Composable lambda that calls ah_2.b with the dh_2 state and PaymentLambdas.addCreditCardLambda,
 * unless the composer lets the group be skipped; in that case only skipToGroupEnd runs.
 */
package app.payments.existing;

import androidx.compose.runtime.Composer;

import app.lambdas.ah_2;
import app.lambdas.dh_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ProgressContent implements Function2 {
    public final dh_2 state;

    public ProgressContent(final dh_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object integer) {
        final Composer composer = (Composer) composerArg;
        final int n = (Integer) integer;
        // Example: n = 2 gives (n & 3) != 2 false and n & 1 = 0, which leaves shouldExecute free
        // to skip; n = 0 or 1 passes true as the first argument.
        if (composer.shouldExecute((n & 3) != 0x2, n & 0x1)) {
            ah_2.b(this.state, null, PaymentLambdas.addCreditCardLambda, composer, 390, 2);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
