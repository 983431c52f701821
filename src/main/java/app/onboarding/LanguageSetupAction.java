/*
 * Confirm action for the language change. It sets loading to true, then calls launchLanguageSwitch
 * with the activity, the given coroutine scope and the visibility state.
 */
package app.onboarding;

import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;
import com.alvora.tbapp.features.onboarding.LanguageSwitchCoroutineKt;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LanguageSetupAction
        implements Function0 {

    public final CoroutineScope scope;

    public final MutableState loading;

    public final OnBoardingNavigationActivity activity;

    public final MutableState visible;

    public LanguageSetupAction(CoroutineScope scope, MutableState loading, OnBoardingNavigationActivity activity, MutableState visible) {
        this.scope = scope;
        this.loading = loading;
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        // Loading is written before launchLanguageSwitch is called, so any reader of this state
        // sees true before the switch work starts.
        loading.setValue(Boolean.TRUE);
        LanguageSwitchCoroutineKt.launchLanguageSwitch(this.activity, this.scope, this.visible);
        return Unit.INSTANCE;
    }
}
