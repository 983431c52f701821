package app.compose.lambdas;

import je0.h0_2;
import v2.u1_2;
import ve0.l_2;

public final class NoOpScopeLambda implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        // Nothing is placed. A non-u1_2.a_2 argument still throws ClassCastException.
        u1_2.a_2 layout = (u1_2.a_2) obj;
        return h0_2.a;
    }
}
