/*
 * Restart lambda that calls the activity's LanguageDialog composable again with the captured
 * language, open state and callbacks, using the composer passed to invoke.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.model.language.LanguageItem;

import kotlin.reflect.KProperty;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LanguageDialogWrapper
        implements Function2 {

    public final OnBoardingNavigationActivity activity;

    public final LanguageItem language;

    public final MutableState dialogOpen;

    public final Function0 onConfirm;

    public final Function0 onDismiss;

    public LanguageDialogWrapper(OnBoardingNavigationActivity activity, LanguageItem language, MutableState dialogOpen, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.activity = activity;
        this.language = language;
        this.dialogOpen = dialogOpen;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A fixed flag value is passed through updateChangedFlags, and the result is handed to
        // LanguageDialog as its last argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        this.activity.LanguageDialog(this.language, this.dialogOpen, this.onConfirm, this.onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
