/*
 * Function0 whose variant picks one of three actions. Variant 0 tells the dine-in view model of a
 * click, and variant 1 reports whether a registration fragment's navigation args carry a user. Any
 * other variant returns AppIdentityInjector.Companion.q for an injector.
 */
package app.dinein.ui;

import app.restaurants.dinein.DineInViewModelBase;

import com.alvora.tbapp.features.registration.register.RegisterFragment;

import io.intercom.android.sdk.AppIdentityInjector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateActionDispatcher implements Function0 {
    public final int variant;
    public final Object target;

    public StateActionDispatcher(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((DineInViewModelBase) this.target).onGalnoRaClicked();
                return Unit.INSTANCE;
            // Returns a boxed Boolean rather than Unit, so callers must treat this variant as a
            // predicate.
            case 1:
                // This is true only when the fragment's args carry a Facebook user (a new user).
                return Boolean.valueOf(((RegisterFragment) this.target).getNavArgs().getFacebookUser() != null);
            // Any variant other than 0 and 1 lands here.
            default:
                return AppIdentityInjector.Companion.q((AppIdentityInjector) this.target);
        }
    }
}
