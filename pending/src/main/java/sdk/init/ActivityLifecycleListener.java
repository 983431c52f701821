/*
 * When d receives true, calls fe.f_2.a.a() and sets fe.f_2.b only if fe.f_2.c is non-empty.
 */
package sdk.init;

public final class ActivityLifecycleListener implements ne.l_2.a_2 {
    @Override // ne.l_2.a_2
    public final void d(boolean enabled) {
        if (enabled) {
            fe.f_2 instance = fe.f_2.a;
            if (se.a_2.b(fe.f_2.class)) {
                return;
            }
            // Any Throwable thrown here is passed to se.a_2.a.
            try {
                fe.f_2.a.a();
                if (fe.f_2.c.isEmpty()) {
                    return;
                }
                fe.f_2.b = true;
            } catch (Throwable th) {
                se.a_2.a(fe.f_2.class, th);
            }
        }
    }
}
