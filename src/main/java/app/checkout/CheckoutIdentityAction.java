/*
 * Runs one of two actions by kind, with target and source cast to the types each branch needs.
 */
package app.checkout;

import android.app.Application;

import io.intercom.android.sdk.AppIdentityInjector;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheckoutIdentityAction implements Function0 {

    public final int kind;
    public final Object target;
    public final Object source;

    public CheckoutIdentityAction(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function2) this.target).invoke("CHECKOUT", (String) ((MutableState) this.source).getValue());
                return Unit.INSTANCE;
            default:
                // Any other kind returns whatever AppIdentityInjector.j gives for the Application
                // and injector pair.
                return AppIdentityInjector.j((Application) this.target, (AppIdentityInjector) this.source);
        }
    }
}
