/*
 * Two-argument callback that casts its arguments to u_2 and Integer and returns items.U(index) as
 * is.
 */
package app.lambdas;

import v2.u_2;

import kotlin.jvm.functions.Function2;

public final class IndexedItemInvoker implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        u_2 items = (u_2) obj;
        Integer index = (Integer) obj2;
        return items.U(index);
    }
}
