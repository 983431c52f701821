/*
 * A predicate that answers false only for a non-null value whose a equals 2, and true otherwise,
 * including for null.
 */
package scroll.ui;

import kotlin.jvm.functions.Function1;

import r2.m0_2;

public final class NotWaitingFilter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        boolean z = true;
        m0_2 value = (m0_2) obj;
        if (!(value != null && value.a == 2)) {
            z = false;
        }
        return Boolean.valueOf(!z);
    }
}
