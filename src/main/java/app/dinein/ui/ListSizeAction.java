/*
 * Function0 that, for variant 0, returns the size of a stored List as an Integer. For variants
 * other than 0 and 1 it returns AppIdentityInjector.k for a stored injector.
 */
package app.dinein.ui;

import app.registration.state.NavigationEvent;

import io.intercom.android.sdk.AppIdentityInjector;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSizeAction implements Function0 {
    public final int variant;
    public final Object target;

    public ListSizeAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // An empty list gives 0, and the size is read at call time, so later changes to
                // the list are reflected.
                return Integer.valueOf(((List) this.target).size());
            case 1:
                ((NavigationEvent.ShowExistingEmailDialog) ((NavigationEvent) this.target)).getClass();
                throw null;
            default:
                return AppIdentityInjector.k((AppIdentityInjector) this.target);
        }
    }
}
