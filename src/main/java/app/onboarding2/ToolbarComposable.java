/*
 * Replays OnBoardingAnimation with the Modifier captured at construction, using whatever Composer
 * invoke receives.
 */
package app.onboarding2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarComposable implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public ToolbarComposable(androidx.compose.ui.Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    /**
     * Runs OnBoardingAnimation again with the stored modifier. The incoming int is ignored, and
     * RecomposeScopeImplKt.updateChangedFlags(55) is passed.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags passed do not depend on the incoming int.
        OnBoardingWelcomeUiKtKt.OnBoardingAnimation(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(55));
        return Unit.INSTANCE;
    }
}
