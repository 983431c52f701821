/*
 * When d receives true, sets fe.e_2.b and then calls fe.e_2.a_5.a().
 */
package sdk.init;

public final class SdkFlagListener implements ne.l_2.a_2 {
    @Override // ne.l_2.a_2
    public final void d(boolean enabled) {
        if (enabled) {
            fe.e_2 instance = fe.e_2.a_5;
            if (se.a_2.b(fe.e_2.class)) {
                return;
            }
            try {
                // b stays true even when a() throws, because the catch does not reset it.
                fe.e_2.b = true;
                fe.e_2.a_5.a();
            } catch (Throwable th) {
                se.a_2.a(fe.e_2.class, th);
            }
        }
    }
}
