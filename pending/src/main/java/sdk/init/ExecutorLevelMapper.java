/*
 * Combines three unrelated callbacks in one class.
 */
package sdk.init;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExecutorLevelMapper implements ne.l_2.a_2, gf.e_2 {
    /**
     * Returns the input unchanged for 1 to 5. Any other value reaches throw null, which throws
     * NullPointerException.
     */
    public static int mapToLevel(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i == 4) {
            return 4;
        }
        if (i == 5) {
            return 5;
        }
        throw null;
    }

    @Override // gf.e_2
    public final Object apply(Object obj) {
        // Casts the argument to xk.i_2 and returns the result of m().
        return ((xk.i_2) obj).m();
    }

    @Override // ne.l_2.a_2
    public final void d(boolean enabled) {
        if (enabled) {
            AtomicBoolean atomicBoolean = de.a_2.a_5;
            if (se.a_2.b(de.a_2.class)) {
                return;
            }
            try {
                // Sets the shared AtomicBoolean de.a_2.a_5 to true when enabled.
                de.a_2.a_5.set(true);
            } catch (Throwable th) {
                se.a_2.a(de.a_2.class, th);
            }
        }
    }
}
