package app.onboarding2;

import androidx.compose.runtime.Composer;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OnboardingContentComposable implements Function2 {
    public final Function0 onClick;
    public final ModalBottomSheetState sheetState;
    public final int $onBoardingStringResource;
    public final CoroutineScope scope;

    public OnboardingContentComposable(int onBoardingStringResource, CoroutineScope scope, ModalBottomSheetState sheetState, Function0 onClick) {
        this.$onBoardingStringResource = onBoardingStringResource;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // When composer.shouldExecute rejects the flags, nothing is built and composer.skipToGroupEnd() runs instead.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // The language selector and the get-started button are handed over as slots wrapped by
            // rememberComposableLambda, each under its own fixed integer key.
            WelcomeScaffoldKt.WelcomeScaffold(this.$onBoardingStringResource, this.scope, this.sheetState, this.onClick, OnBoardingLambdas.INSTANCE.getTitlesLambda(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
