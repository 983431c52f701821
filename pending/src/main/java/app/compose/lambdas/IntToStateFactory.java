/*
 * Maps a boxed Integer to a new o3_2 built from it; a null argument throws on unboxing.
 */
package app.compose.lambdas;

import app.compose.lambdas.o3_2;
import kotlin.jvm.functions.Function1;

public final class IntToStateFactory implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        int it = ((Integer) obj).intValue();
        return new o3_2(it);
    }
}
