/*
 * Prepares the language confirmation dialog. It copies the current language into selectedLanguage,
 * sets dialogOpen to true and clears pending, in that order.
 */
package app.onboarding;

import androidx.compose.runtime.MutableState;

import app.model.language.LanguageItem;

import kotlin.reflect.KProperty;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LanguageStateReset
        implements Function0 {

    public final MutableState pending;

    public final MutableState language;

    public final MutableState selectedLanguage;

    public final MutableState dialogOpen;

    public LanguageStateReset(MutableState pending, MutableState language, MutableState selectedLanguage, MutableState dialogOpen) {
        this.pending = pending;
        this.language = language;
        this.selectedLanguage = selectedLanguage;
        this.dialogOpen = dialogOpen;
    }

    @Override
    public final Object invoke() {
        // A cast of null succeeds, so a null language is copied through into selectedLanguage
        // unchanged.
        LanguageItem languageItem = (LanguageItem) this.language.getValue();
        this.selectedLanguage.setValue(languageItem);
        this.dialogOpen.setValue(Boolean.TRUE);
        // Pending is cleared last, after the selection and the open flag are already set.
        this.pending.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
