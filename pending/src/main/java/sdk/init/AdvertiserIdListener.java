/*
 * When d receives true, copies field n of the loaded ne.p_2 settings into fe.d_2.c and then sets
 * fe.d_2.b if c is non-null.
 */
package sdk.init;

public final class AdvertiserIdListener implements ne.l_2.a_2 {
    @Override // ne.l_2.a_2
    public final void d(boolean enabled) {
        if (enabled) {
            fe.d_2 instance = fe.d_2.a;
            if (se.a_2.b(fe.d_2.class)) {
                return;
            }
            try {
                fe.d_2 manager = fe.d_2.a;
                manager.getClass();
                if (!se.a_2.b(manager)) {
                    try {
                        ne.p_2 settings = ne.s_2.k(com.facebook.d_2.b(), false);
                        if (settings != null) {
                            // Null settings leave c unchanged, so an earlier value can still set
                            // b.
                            fe.d_2.c = settings.n;
                        }
                    } catch (Throwable th) {
                        se.a_2.a(manager, th);
                    }
                }
                if (fe.d_2.c != null) {
                    fe.d_2.b = true;
                }
            } catch (Throwable th2) {
                se.a_2.a(fe.d_2.class, th2);
            }
        }
    }
}
