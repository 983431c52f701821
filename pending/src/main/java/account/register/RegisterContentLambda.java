/*
 * Compose content lambda for the registration screen. On each composition it resolves the
 * fragment's lazily created view model, reuses or creates a remembered back callback tied to the
 * fragment, and hands both to RegisterScreen.Content. When the composer allows skipping, it jumps
 * to the end of its group instead.
 */
package account.register;

import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.registration.register.RegisterFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.screens.RegisterScreen;
import app.registration.viewmodel.RegisterBaseViewModel;

public final class RegisterContentLambda implements Function2 {
    public final RegisterFragment fragment;

    public RegisterContentLambda(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // With a changed value of 2, the low two bits equal 2, so the first argument is false and
        // shouldExecute alone decides. Values such as 0, 1 or 3 make it true.
        if (composerFactory.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            RegisterFragment registerFragment = this.fragment;
            RegisterBaseViewModel registerBaseViewModel = (RegisterBaseViewModel) ((Lazy) registerFragment.viewModel).getValue();
            boolean changed = composerFactory.changedInstance(registerFragment);
            Object remembered = composerFactory.rememberedValue();
            // Create and remember the back callback when the fragment changed or nothing is remembered yet
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new RegisterBackLambda(registerFragment, 0);
                composerFactory.updateRememberedValue(remembered);
            }
            RegisterScreen.Content(registerBaseViewModel, (Function0) remembered, composerFactory, 0);
        } else {
            composerFactory.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
