/*
 * Back handler that calls onBack on the onboarding activity's update view model and returns Unit.
 * The view model is fetched on each call, not cached.
 */
package app.onboarding;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class OnBackHandler implements Function0 {

    public final OnBoardingNavigationActivity activity;

    public OnBackHandler(OnBoardingNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.getUpdateViewModel().onBack();
        return Unit.INSTANCE;
    }
}
