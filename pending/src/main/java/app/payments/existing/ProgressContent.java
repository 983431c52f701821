package app.payments.existing;

import app.lambdas.ah_2;
import app.lambdas.dh_2;

import je0.h0_2;

import ve0.p_2;

/**
 * Content for ah_2.b built from the stored state.
 */
public final class ProgressContent implements p_2 {
    public final dh_2 state;

    public ProgressContent(final dh_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object integer) {
        final androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
        final int n = (Integer) integer;
        if (composer.t(n & 0x1, (n & 3) != 0x2)) {
            // PaymentLambdas.addCreditCardLambda is passed as a shared lambda, not as a new
            // instance per call.
            ah_2.b(this.state, null, PaymentLambdas.addCreditCardLambda, composer, 390, 2);
            return h0_2.a;
        }
        composer.H();
        return h0_2.a;
    }
}
