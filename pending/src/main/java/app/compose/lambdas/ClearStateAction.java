/*
 * Callback that passes its m0_2 argument to i0_2.h together with the shared k.c instance and
 * returns Unit.
 */
package app.compose.lambdas;

import app.util.comparators.i0_2;
import app.util.comparators.k;
import app.util.comparators.m0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearStateAction implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        i0_2.h((m0_2) obj, k.c);
        return Unit.INSTANCE;
    }
}
