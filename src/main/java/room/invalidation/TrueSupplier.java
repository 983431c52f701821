/*
 * A Function0 that returns Boolean.TRUE on every invoke.
 */
package room.invalidation;

import kotlin.jvm.functions.Function0;

public final class TrueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
