/*
 * Thunk that calls onScreenResumed on the activity's base view model and returns Unit. The view
 * model is fetched on each call.
 */
package app.onboarding;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class OnResumeHandler
        implements Function0 {

    public final OnBoardingNavigationActivity activity;

    public OnResumeHandler(OnBoardingNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.getBaseViewModel().onScreenResumed();
        return Unit.INSTANCE;
    }
}
