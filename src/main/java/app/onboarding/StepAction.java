/*
 * Kind 0 calls finishOnBoarding on the onboarding activity. Any other kind runs the wrapped
 * Function0. Both return Unit, and the kind must match the target type or the cast throws
 * ClassCastException.
 */
package app.onboarding;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StepAction
        implements Function0 {

    public final int kind;

    public final Object target;

    public StepAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                OnBoardingNavigationActivity activity = (OnBoardingNavigationActivity) target;
                activity.finishOnBoarding();
                return Unit.INSTANCE;
            default:
                Function0 action = (Function0) target;
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
