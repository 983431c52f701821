/*
 * Sets the activity's delegated property at index 1 of delegatedProperties to true through
 * flagDelegate, with the activity as the owner, then returns Unit.
 */
package app.onboarding;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SetFlagAction
        implements Function0 {

    public final OnBoardingNavigationActivity activity;

    public SetFlagAction(OnBoardingNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.flagDelegate.setValue(this.activity, OnBoardingNavigationActivity.delegatedProperties[1], Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
