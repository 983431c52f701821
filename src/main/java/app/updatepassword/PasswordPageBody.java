/*
 * Calls PasswordComposablesKt.PasswordScreen with the stored view model, the back action and the
 * supplied composer on each invoke.
 */
package app.updatepassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import password.update.viewmodel.BaseUpdatePasswordViewModel;

public final class PasswordPageBody implements kotlin.jvm.functions.Function2 {

    public final BaseUpdatePasswordViewModel navigator;
    public final kotlin.jvm.functions.Function0 onBack;

    public PasswordPageBody(BaseUpdatePasswordViewModel viewModel, kotlin.jvm.functions.Function0 onAction, int i) {

        this.navigator = viewModel;
        this.onBack = onAction;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {

        Composer composer = (Composer) o1;

        // A value of 1 sets only the lowest changed bit, which Compose uses to force the body to
        // run.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PasswordComposablesKt.PasswordScreen(navigator, onBack, composer, changedFlags);

        Unit u = Unit.INSTANCE;
        return u;
    }
}
