/*
 * Platform back-invoked callback that sends the system back gesture into the activity's
 * OnBackPressedDispatcher, so registered OnBackPressedCallbacks handle it the same way as a
 * classic back press.
 */
package app.onboarding;

import android.window.OnBackInvokedCallback;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import kotlin.reflect.KProperty;

public final class BackInvokeCallback
        implements OnBackInvokedCallback {

    public final OnBoardingNavigationActivity activity;

    public BackInvokeCallback(OnBoardingNavigationActivity activity) {
        this.activity = activity;
    }

    public final void onBackInvoked() {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
