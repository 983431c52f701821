/*
 * On d(true), unless fe.a_2.b is already set, parses the JSONArray in field s of the loaded ne.p_2
 * settings into a HashSet. It stores the set in fe.a_2.c and then sets fe.a_2.b to whether that
 * set has entries.
 */
package sdk.init;

import java.util.HashSet;

import org.json.JSONArray;

public final class ImplicitSettingsListener implements ne.l_2.a_2 {
    @Override // ne.l_2.a_2
    public final void d(boolean enabled) {
        if (enabled) {
            fe.a_2 instance = fe.a_2.a;
            if (se.a_2.b(fe.a_2.class)) {
                return;
            }
            try {
                if (fe.a_2.b) {
                    return;
                }
                fe.a_2 manager = fe.a_2.a;
                manager.getClass();
                if (!se.a_2.b(manager)) {
                    try {
                        ne.p_2 settings = ne.s_2.k(com.facebook.d_2.b(), false);
                        // Null settings leave c as it was.
                        if (settings != null) {
                            JSONArray values = settings.s;
                            boolean crashing = se.a_2.b(manager);
                            HashSet set = null;
                            if (!crashing) {
                                try {
                                    HashSet<String> parsed;
                                    try {
                                        // A null parse result or any Exception during parsing both
                                        // give an empty set, so a bad array does not stop the flag
                                        // update.
                                        parsed = ne.h0_2.f(values);
                                        if (parsed == null) {
                                            parsed = new HashSet<>();
                                        }
                                    } catch (Exception e) {
                                        parsed = new HashSet<>();
                                    }
                                    set = parsed;
                                } catch (Throwable th) {
                                    se.a_2.a(manager, th);
                                }
                            }
                            // c becomes null when se.a_2.b(manager) is true or parsing threw a
                            // non-Exception.
                            fe.a_2.c = set;
                        }
                    } catch (Throwable th) {
                        se.a_2.a(manager, th);
                    }
                }
                // With c null, isEmpty throws NullPointerException, the outer catch passes it to
                // se.a_2.a, and b keeps its value.
                fe.a_2.b = !fe.a_2.c.isEmpty();
            } catch (Throwable th2) {
                se.a_2.a(fe.a_2.class, th2);
            }
        }
    }
}
