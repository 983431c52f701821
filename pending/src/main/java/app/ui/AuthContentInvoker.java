package app.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import modifiers.Modifier2;

public final class AuthContentInvoker implements Function2 {

    public final boolean enabled;
    public final String text;
    public final Function0 onClick;
    public final Modifier2 modifier;

    /**
     * The int parameter is not stored.
     */
    public AuthContentInvoker(int i, String text, Function0 onClick, Modifier2 modifier, boolean enabled) {
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    /**
     * The incoming changed value is only type-checked. A null throws NullPointerException, and a
     * non-Integer throws ClassCastException. The flags passed on are always derived from the
     * constant 1.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        ((Integer) changed).getClass();
        int changedFlags = i3_2.b(1);
        VerificationCodeScreenKt.ResendCodeText(this.enabled, this.text, this.onClick, this.modifier, composerFactory, changedFlags);
        return Unit.INSTANCE;
    }
}
