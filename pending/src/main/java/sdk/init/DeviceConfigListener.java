/*
 * When d receives true, calls fe.g_2.a.a() and sets fe.g_2.b to whether fe.g_2.c or fe.g_2.d has
 * any entries.
 */
package sdk.init;

public final class DeviceConfigListener implements ne.l_2.a_2 {
    @Override // ne.l_2.a_2
    public final void d(boolean enabled) {
        if (enabled) {
            fe.g_2 instance = fe.g_2.a;
            if (se.a_2.b(fe.g_2.class)) {
                return;
            }
            try {
                fe.g_2.a.a();
                fe.g_2.b = (fe.g_2.c.isEmpty() && fe.g_2.d.isEmpty()) ? false : true;
            } catch (Throwable th) {
                se.a_2.a(fe.g_2.class, th);
            }
        }
    }
}
