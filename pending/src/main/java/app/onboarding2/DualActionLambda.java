/*
 * Zero-argument callback whose kind picks one of two actions. Kind 0 passes the captured
 * CoroutineScope and a new LocationStatusCoroutine for the LocationStatusProvider to if0.h_2.c.
 * Any other kind calls y(false) on the captured c2.r_2 and then sends LoginEvent.Refresh to the
 * LoginBaseViewModel.
 */
package app.onboarding2;

import app.draggable.LocationStatusProvider;

import app.login.coroutines.LoginBaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import login.events.LoginEvent;

public final class DualActionLambda implements Function0 {
    public final Object first;
    public final int kind;
    public final Object second;

    public DualActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                LocationStatusProvider locationStatusProvider = (LocationStatusProvider) this.second;
                if0.h_2.c(coroutineScope, null, null, new LocationStatusCoroutine(locationStatusProvider, null), 3);
                return Unit.INSTANCE;
            default:
                c2.r_2 stateListener = (c2.r_2) this.first;
                LoginBaseViewModel loginBaseViewModel = (LoginBaseViewModel) this.second;
                // y(false) runs before the Refresh event is sent.
                stateListener.y(false);
                loginBaseViewModel.onEvent(LoginEvent.Refresh.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
