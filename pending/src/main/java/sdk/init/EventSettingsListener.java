/*
 * When d receives true, loads ne.p_2 settings, turns their field o into a HashSet through
 * ne.h0_2.f, and stores it in fe.b_2.c.
 */
package sdk.init;

import java.util.HashSet;

public final class EventSettingsListener implements ne.l_2.a_2 {
    @Override // ne.l_2.a_2
    public final void d(boolean enabled) {
        if (enabled) {
            fe.b_2 events = fe.b_2.a;
            if (se.a_2.b(fe.b_2.class)) {
                return;
            }
            try {
                fe.b_2 events2 = fe.b_2.a;
                events2.getClass();
                if (!se.a_2.b(events2)) {
                    try {
                        ne.p_2 collector = ne.s_2.k(com.facebook.d_2.b(), false);
                        if (collector != null) {
                            HashSet<String> set = ne.h0_2.f(collector.o);
                            if (set != null) {
                                // A null result keeps the previous set rather than clearing it.
                                fe.b_2.c = set;
                            }
                        }
                    } catch (Throwable th) {
                        se.a_2.a(events2, th);
                    }
                }
                HashSet current = fe.b_2.c;
                // b is only ever set to true here. An empty or null set leaves it as it was, never
                // resetting it to false.
                if (current != null && !current.isEmpty()) {
                    fe.b_2.b = true;
                }
            } catch (Throwable th2) {
                se.a_2.a(fe.b_2.class, th2);
            }
        }
    }
}
