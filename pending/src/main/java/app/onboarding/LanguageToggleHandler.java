package app.onboarding;

import app.home.e1_2;

import kotlin.reflect.KProperty;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Stores the Boolean argument as the view model's started flag, then launches the location check.
 * A null argument fails on unboxing before anything is stored.
 */
public final class LanguageToggleHandler
        implements Function1 {

    public final OnBoardingNavigationActivity activity;

    public final e1_2 settings;

    public LanguageToggleHandler(OnBoardingNavigationActivity activity, e1_2 settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean visible = ((Boolean) obj).booleanValue();
        KProperty<Object>[] properties = OnBoardingNavigationActivity.delegatedProperties;
        this.activity.getOnboardingViewModel().setStarted(visible);
        CoroutineScope scope = androidx.lifecycle.l0_2.a(this.activity);
        // Launched from the activity's lifecycle scope after the flag has been stored, not from a
        // caller-supplied scope.
        BuildersKt.launch$default(scope, null, null, new OnBoardingNavigationActivity.LocationCheckCoroutine(this.activity, this.settings, null), 3);
        return Unit.INSTANCE;
    }
}
