/*
 * Function2 over a Composer and a changed int that calls VerificationCodeScreenKt.ResendCodeText
 * with the captured enabled flag, text, click callback and modifier.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class AuthContentInvoker implements Function2 {

    public final boolean enabled;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * enabled is the last constructor parameter but the first argument to ResendCodeText.
     */
    public AuthContentInvoker(int i, String text, Function0 onClick, Modifier modifier, boolean enabled) {
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerFactory = (Composer) composer;
        ((Integer) changed).getClass();
        // changed is only cast; the flags are always derived from the constant 1, not from the
        // caller's value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        VerificationCodeScreenKt.ResendCodeText(this.enabled, this.text, this.onClick, this.modifier, composerFactory, changedFlags);
        return Unit.INSTANCE;
    }
}
