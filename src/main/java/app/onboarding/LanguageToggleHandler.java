/*
 * Takes a Boolean and stores it on the onboarding view model through setMarketingEnabled. It then
 * starts the location-check coroutine in the activity's lifecycle scope, passing the navigation
 * controller.
 */
package app.onboarding;

import androidx.navigation.NavHostController;

import kotlin.reflect.KProperty;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;
import com.alvora.tbapp.features.onboarding.LocationCheckCoroutineKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class LanguageToggleHandler
        implements Function1 {

    public final OnBoardingNavigationActivity activity;

    public final NavHostController settings;

    public LanguageToggleHandler(OnBoardingNavigationActivity activity, NavHostController settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException for a null argument, and in that case the view
        // model is not updated.
        boolean visible = ((Boolean) obj).booleanValue();
        this.activity.getOnBoardingViewModel().setMarketingEnabled(visible);
        // The lifecycle scope is cancelled when the activity is destroyed, so work launched in it
        // stops with the activity.
        CoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity);
        LocationCheckCoroutineKt.launchLocationCheck(this.activity, scope, this.settings);
        return Unit.INSTANCE;
    }
}
