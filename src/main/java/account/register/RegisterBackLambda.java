/*
 * No-argument callback chosen by kind: kind 0 presses back on the fragment's host activity, and
 * any other kind returns AppIdentityInjector.p of the target.
 */
package account.register;

import com.alvora.tbapp.features.registration.register.RegisterFragment;

import io.intercom.android.sdk.AppIdentityInjector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegisterBackLambda implements Function0<Object> {
    public final int kind;
    public final Object target;

    public RegisterBackLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // requireActivity throws IllegalStateException if the fragment is detached when this
            // runs.
            case 0:
                ((RegisterFragment) this.target).requireActivity().onBackPressed();
                return Unit.INSTANCE;
            default:
                return AppIdentityInjector.p((AppIdentityInjector) this.target);
        }
    }
}
