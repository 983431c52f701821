/*
 * Supplies the activity's toggleFlag state as the boolean that g_2's a() requires, reading the
 * current value on every call.
 */
package app.onboarding;

import app.splash.g_2;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

public final class ToggleStateSource
        implements g_2 {

    public final OnBoardingNavigationActivity activity;

    public ToggleStateSource(OnBoardingNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a() {
        return this.activity.toggleFlag.getValue().booleanValue();
    }
}
