/*
 * Callback that does one of four things chosen by kind. Each branch casts the target to a
 * different type, so kind and target must be paired correctly when the object is built.
 */
package app.callbacks2;

import com.alvora.tbapp.features.registration.userverification.VerificationCodeFragment;

import invalidation.InvalidationCheck;

import kotlin.Unit;

import app.moneycard.limits.LimitationsListener;

import kotlin.jvm.functions.Function0;

public final class ScreenAction
        implements Function0 {

    public final int kind;

    public final Object target;

    public ScreenAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                NavigationHost navigationHost = (NavigationHost) target;
                // Returns a new OwnerCallback built around a lambda that calls
                // NavigationHost.handleFallback. The fallback is not called at this point.
                return new OwnerCallback(() -> NavigationHost.handleFallback(navigationHost));
            case 1: {
                ((LimitationsListener) target).onLimitationsChanged();
                return Unit.INSTANCE;
            }
            case 2: {
                ((VerificationCodeFragment) target).requireActivity().onBackPressed();
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here and returns a Boolean. It is true when the
            // tracker is disabled, and isPending is consulted only for an enabled tracker.
            default: {
                InvalidationCheck check = (InvalidationCheck) target;
                return !check.tracker.isEnabled() || check.tracker.isPending();
            }
        }
    }
}
