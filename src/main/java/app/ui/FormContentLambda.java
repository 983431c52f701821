/*
 * Function2 over a Composer and a changed int that calls VerificationCodeScreenKt.CodeInputField
 * with the eight values captured at construction: title, value-change callback, enabled flag,
 * placeholder, error flag, action callback, modifier and supporting text.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class FormContentLambda implements Function2 {

    public final String title;
    public final Function1 onValueChange;
    public final boolean isEnabled;
    public final String placeholder;
    public final boolean isError;
    public final Function0 onAction;
    public final Modifier modifier;
    public final String supportingText;

    public FormContentLambda(String title, Function1 onValueChange, boolean isEnabled, String placeholder, boolean isError, Function0 onAction, Modifier modifier, String supportingText, int i) {
        this.title = title;
        this.onValueChange = onValueChange;
        this.isEnabled = isEnabled;
        this.placeholder = placeholder;
        this.isError = isError;
        this.onAction = onAction;
        this.modifier = modifier;
        this.supportingText = supportingText;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerFactory = (Composer) composer;
        ((Integer) changed).getClass();
        // changed is only cast, so a non-Integer throws; the flags sent on come from the fixed
        // constant 14155777, never from the caller's value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(14155777);
        // title, placeholder and supportingText are all Strings, so swapping any two in this call
        // or in the constructor still compiles.
        VerificationCodeScreenKt.CodeInputField(this.title, this.onValueChange, this.isEnabled, this.placeholder, this.isError, this.onAction, this.modifier, this.supportingText, composerFactory, changedFlags);
        return Unit.INSTANCE;
    }
}
