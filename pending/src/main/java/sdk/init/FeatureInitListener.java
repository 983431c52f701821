package sdk.init;

/**
 * Provides a one-element r7.m_2 array through c(). On d(true) it feeds field r of the loaded
 * ne.p_2 settings to fe.h_2.a.a and sets fe.h_2.b.
 */
public final class FeatureInitListener implements ne.l_2.a_2, r7.q_2 {
    @Override // r7.q_2
    public final r7.m_2[] c() {
        return new r7.m_2[]{new x7.b_2()};
    }

    @Override // ne.l_2.a_2
    public final void d(boolean enabled) {
        if (enabled) {
            fe.h_2 instance = fe.h_2.a;
            if (se.a_2.b(fe.h_2.class)) {
                return;
            }
            try {
                // Once b is true, later calls return here without reloading the settings.
                if (fe.h_2.b) {
                    return;
                }
                fe.h_2 manager = fe.h_2.a;
                manager.getClass();
                if (!se.a_2.b(manager)) {
                    try {
                        ne.p_2 settings = ne.s_2.k(com.facebook.d_2.b(), false);
                        if (settings != null) {
                            manager.a(settings.r);
                        }
                    } catch (Throwable th) {
                        se.a_2.a(manager, th);
                    }
                }
                // b turns true only when c or d has entries after loading. Otherwise the next call
                // tries again.
                fe.h_2.b = (fe.h_2.c.isEmpty() && fe.h_2.d.isEmpty()) ? false : true;
            } catch (Throwable th2) {
                se.a_2.a(fe.h_2.class, th2);
            }
        }
    }
}
