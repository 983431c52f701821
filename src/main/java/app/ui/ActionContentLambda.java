/*
 * Function2 over a Composer and a changed int that calls
 * VerificationCodeScreenKt.VerificationCodeScreen with the view model, text, enabled flag and
 * click callback captured at construction, then returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.verification.login.VerificationCodeViewModelBase;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentLambda implements Function2 {

    public final VerificationCodeViewModelBase viewModel;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;

    public ActionContentLambda(VerificationCodeViewModelBase viewModel, String text, boolean enabled, Function0 onClick, int i) {
        this.viewModel = viewModel;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerFactory = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming changed value is only cast, so a non-Integer throws ClassCastException and
        // null throws NullPointerException; the flags sent on are always updateChangedFlags(1),
        // whatever the caller passed.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        VerificationCodeScreenKt.VerificationCodeScreen(this.viewModel, this.text, this.enabled, this.onClick, composerFactory, changedFlags);
        return Unit.INSTANCE;
    }
}
