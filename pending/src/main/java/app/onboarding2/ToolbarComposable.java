package app.onboarding2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarComposable implements Function2 {
    public final x1.j_2 modifier;

    public ToolbarComposable(x1.j_2 modifier, int changed) {
        this.modifier = modifier;
    }

    /**
     * Runs OnBoardingAnimation again with the stored modifier. The incoming int is ignored, and
     * RecomposeScopeImplKt.updateChangedFlags(55) is passed.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        OnBoardingWelcomeUiKt.OnBoardingAnimation(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(55));
        return Unit.INSTANCE;
    }
}
