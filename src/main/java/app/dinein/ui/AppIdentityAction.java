/*
 * Function0 whose variant picks the work. Variant 0 tells a DineInViewModelBase that the
 * call-restaurant button was pressed and returns Unit. Values other than 0 and 1 return whatever
 * AppIdentityInjector.b yields for the stored injector.
 */
package app.dinein.ui;

import app.registration.state.NavigationEvent;

import app.restaurants.dinein.DineInViewModelBase;

import io.intercom.android.sdk.AppIdentityInjector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppIdentityAction implements Function0 {
    public final int variant;
    public final Object target;

    public AppIdentityAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((DineInViewModelBase) this.target).onCallRestaurantClicked();
                return Unit.INSTANCE;
            case 1:
                ((NavigationEvent.ShowExistingEmailDialog) ((NavigationEvent) this.target)).getClass();
                throw null;
            default:
                // The result is returned unchanged, unlike variant 0, which yields Unit.
                return AppIdentityInjector.b((AppIdentityInjector) this.target);
        }
    }
}
