/*
 * Parameterless action whose variant chooses between clearing a Compose boolean state, returning
 * AppIdentityInjector.l for an injector, or calling a Function1 with true.
 */
package app.dinein.ui;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.AppIdentityInjector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The type of target must match the variant: MutableState for 0, AppIdentityInjector for 1, and Function1
 * for any other value.
 */
public final class AppIdentityLookupAction implements Function0 {
    public final int variant;
    public final Object target;

    public AppIdentityLookupAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Only this branch returns something other than Unit, and it passes the result back
            // unchanged.
            case 1:
                return AppIdentityInjector.l((AppIdentityInjector) this.target);
            // Every variant except 0 and 1, negatives included, lands here.
            default:
                ((Function1) this.target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
