package app.home3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.registration.login.LoginFragment;

import app.home2.HomeNavigationViewModel;

import app.login.coroutines.LoginBaseViewModel;

import app.login.LoginScreenKt;

/**
 * kind picks the branch. 0 renders the bottom bar from a HomeNavigationViewModel, and 1 renders
 * the login route for a LoginFragment. content must match kind or the casts in invoke throw.
 */
public final class LoginScreenContent implements Function2 {
    public final int kind;
    // Either the home navigation view model or the login fragment, depending on kind
    public final Object content;

    // Constructor for the bottom navigation bar
    public LoginScreenContent(HomeNavigationViewModel homeViewModel, int i) {
        this.kind = 0;
        this.content = homeViewModel;
    }

    // Constructor for the login screen
    public LoginScreenContent(LoginFragment loginFragment) {
        this.kind = 1;
        this.content = loginFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                HomeNavigationViewModel homeViewModel = (HomeNavigationViewModel) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                BottomNavBarComposeKt.BottomNavBar(homeViewModel, composer, changedFlags);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so content must be a LoginFragment.
            default: // case 1
                final LoginFragment loginFragment = (LoginFragment) this.content;
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;

                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    LoginBaseViewModel viewModel = loginFragment.getViewModel();

                    // The back handler is rebuilt only when composer.changedInstance reports a change for the
                    // fragment or the slot is still Empty. Otherwise the stored one is reused.
                    // Kind 1 sends it down the login back-press path.
                    boolean changedLambda = composer2.changedInstance(loginFragment);
                    Object nextSlot = composer2.rememberedValue();
                    if (changedLambda || nextSlot == Composer.Companion.getEmpty()) {
                        nextSlot = new BackPressHandler(loginFragment, 1);
                        composer2.updateRememberedValue(nextSlot);
                    }
                    LoginScreenKt.LoginRoute(viewModel, (Function0) nextSlot, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
