/*
 * Replays a call to OnBoardingWelcomeUi with the five values captured at construction: the current
 * language, the language list, the close callback, the selection callback and the visibility flag.
 * invoke needs a Composer as its first argument and an Integer as its second, or the casts throw.
 */
package app.onboarding2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.model.language.LanguageItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenStateComposable implements Function2 {
    public final boolean isVisible;
    public final List languages;
    public final Function0 onClose;
    public final Function1 onLanguageSelected;
    public final LanguageItem language;

    public ScreenStateComposable(LanguageItem language, List languages, Function0 onClose, Function1 onLanguageSelected, boolean isVisible, int changed) {
        this.language = language;
        this.languages = languages;
        this.onClose = onClose;
        this.onLanguageSelected = onLanguageSelected;
        this.isVisible = isVisible;
    }

    /**
     * Calls OnBoardingWelcomeUi again with all the captured arguments. The incoming int is
     * ignored, and RecomposeScopeImplKt.updateChangedFlags(1) is passed.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments follow the order OnBoardingWelcomeUi takes them, with the visibility flag last
        // before the Composer.
        OnBoardingWelcomeUiKtKt.OnBoardingWelcomeUi(this.language, this.languages, this.onClose, this.onLanguageSelected, this.isVisible, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
