/*
 * When d receives true, submits a new vd.a_2 to the executor returned by com.facebook.d_2.d().
 */
package sdk.init;

public final class ServiceStartListener implements ne.l_2.a_2 {
    @Override // ne.l_2.a_2
    public final void d(boolean enabled) {
        if (enabled) {
            vd.b_2 instance = vd.b_2.a;
            if (se.a_2.b(vd.b_2.class)) {
                return;
            }
            try {
                try {
                    com.facebook.d_2.d().execute(new vd.a_2());
                } catch (Exception e) {
                    ne.h0_2 utility = ne.h0_2.a;
                    com.facebook.d_2 sdk = com.facebook.d_2.a;
                }
            } catch (Throwable th) {
                se.a_2.a(vd.b_2.class, th);
            }
        }
    }
}
