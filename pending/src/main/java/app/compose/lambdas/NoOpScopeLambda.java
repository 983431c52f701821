/*
 * Layout callback that casts its argument to u1_2.a_2 and does nothing else, returning Unit.
 */
package app.compose.lambdas;

import kotlin.Unit;
import v2.u1_2;
import kotlin.jvm.functions.Function1;

public final class NoOpScopeLambda implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        u1_2.a_2 layout = (u1_2.a_2) obj;
        return Unit.INSTANCE;
    }
}
