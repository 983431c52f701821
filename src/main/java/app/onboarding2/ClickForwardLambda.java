/*
 * Zero-argument click callback. Kind 0 invokes the stored Function0, and any other kind sends
 * LoginEvent.Reset to the stored view model.
 */
package app.onboarding2;

import app.login.coroutines.LoginBaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import login.events.LoginEvent;

public final class ClickForwardLambda implements Function0 {
    public final int kind;
    public final Object value;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
            default:
                ((LoginBaseViewModel) this.value).onEvent(LoginEvent.Reset.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * The value comes first and the kind second, the reverse of the field order.
     */
    public ClickForwardLambda(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
