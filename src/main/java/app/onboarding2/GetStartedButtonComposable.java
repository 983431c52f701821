/*
 * Composable slot that shows GetStartedButton with a click callback remembered by the Composer.
 * The callback is a kind-0 ClickForwardLambda wrapping onClick. It is rebuilt only when onClick
 * changes or nothing is remembered yet, so the button gets the same instance across
 * recompositions.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GetStartedButtonComposable implements Function2 {
    public final Function0 onClick;

    public GetStartedButtonComposable(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // When the low two bits of flags equal 2, shouldExecute is passed false as its first
        // argument.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Function0 function0 = this.onClick;
            boolean changed = composer.changed(function0);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ClickForwardLambda(function0, 0);
                composer.updateRememberedValue(remembered);
            }
            // The lambda is read back from remembered, so a cached instance is reused.
            WelcomeScaffoldKt.GetStartedButton((Function0) remembered, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
