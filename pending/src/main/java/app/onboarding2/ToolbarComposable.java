package app.onboarding2;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarComposable implements Function2 {
    public final x1.j_2 modifier;

    public ToolbarComposable(x1.j_2 modifier, int changed) {
        this.modifier = modifier;
    }

    /**
     * Runs OnBoardingAnimation again with the stored modifier. The incoming int is ignored, and
     * i3_2.b(55) is passed.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).intValue();
        OnBoardingWelcomeUiKt.OnBoardingAnimation(this.modifier, composer, i3_2.b(55));
        return Unit.INSTANCE;
    }
}
