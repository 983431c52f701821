/*
 * Keeps the three arguments of one PasswordAuthScreen call so the screen can be drawn again from
 * this object, given only a Composer.
 */
package app.passwordauth2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.login.link.BaseAuthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays PasswordAuthScreen with presenter, onBack and onNavigate. The constructor's int is
 * dropped, and updateChangedFlags always receives 1, unlike PasswordFormContent, which keeps its flags.
 */
public final class PasswordScreenContent implements Function2 {
    public final BaseAuthViewModel presenter;
    public final Function0 onBack;
    public final Function1 onNavigate;

    /**
     * Only the view model and the two callbacks outlive construction. Whatever int is passed here
     * has no effect on the replay.
     */
    public PasswordScreenContent(BaseAuthViewModel baseAuthViewModel, Function0 onBack, Function1 onNavigate, int i) {
        this.presenter = baseAuthViewModel;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored view model is passed through as the same instance, so the replayed screen
        // reads that view model's current state.
        PasswordAuthScreenUiKt.PasswordAuthScreen(this.presenter, this.onBack, this.onNavigate, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
