/*
 * Supplier that builds and returns a new q2_2 on every call.
 */
package app.compose.lambdas;

import app.compose.lambdas.q2_2;
import kotlin.jvm.functions.Function0;

public final class StateFactory implements a_2 {
    @Override
    public final Object invoke() {
        return new q2_2();
    }
}
