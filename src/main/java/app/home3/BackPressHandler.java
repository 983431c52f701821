package app.home3;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.alvora.tbapp.features.registration.login.LoginFragment;

// Runs a wrapped action, or handles back navigation from the login screen
public final class BackPressHandler implements Function0 {
    public final int kind;
    public final Object target;

    public BackPressHandler(Object targetObject, int kind) {
        this.kind = kind;
        this.target = targetObject;
    }

    @Override
    public final Object invoke() {
        // Kind 0 treats target as an Function0 and runs it. Every other kind treats target as a
        // LoginFragment.
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // Login screen back press
                LoginFragment loginFragment = (LoginFragment) this.target;
                // With navigateHomeOnBack set, the app goes home and the dispatcher is never
                // called. requireActivity throws IllegalStateException if the fragment has no
                // activity.
                if (loginFragment.getNavArgs().navigateHomeOnBack) {
                    loginFragment.navigateToHome();
                } else {
                    loginFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return Unit.INSTANCE;
        }
    }
}
