/*
 * When d receives true, calls ce.a_2.a(); false does nothing.
 */
package sdk.init;

public final class AdSdkInitListener implements ne.l_2.a_2 {
    @Override // ne.l_2.a_2
    public final void d(boolean enabled) {
        if (enabled) {
            ce.a_2.a();
        }
    }
}
