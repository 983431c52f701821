/*
 * Stores every argument of one password field call so the field can be composed again later. Each
 * invoke calls PasswordComposablesKt.PasswordField with the stored label, value, error state and
 * list, enabled and read-only flags, callbacks, IME action and modifier, plus the supplied
 * composer. The changed flags come from a fixed constant run through updateChangedFlags, so the
 * incoming Integer argument plays no part.
 */
package app.updatepassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

import modifier.Modifier2;

public final class FormContent implements kotlin.jvm.functions.Function2 {

    public final String label;
    public final kotlin.jvm.functions.Function1 onValueChange;

    public final String value;
    public final boolean isError;

    public final List errors;
    public final boolean isEnabled;
    public final boolean isReadOnly;
    public final kotlin.jvm.functions.Function0 onDone;
    public final kotlin.jvm.functions.Function0 onCancel;

    public final int imeAction;
    public final kotlin.jvm.functions.Function0 keyboardActions;

    public final Modifier2 textStyle;

    /**
     * The trailing flags parameter is not stored; only the twelve field arguments are kept.
     */
    public FormContent(String label, kotlin.jvm.functions.Function1 onValueChange, String value, boolean isError, List errors, boolean isEnabled, boolean isReadOnly, kotlin.jvm.functions.Function0 onDone, kotlin.jvm.functions.Function0 onCancel, int imeAction, kotlin.jvm.functions.Function0 keyboardActions, Modifier2 textStyle, int flags) {

        this.label = label;
        this.onValueChange = onValueChange;
        this.value = value;
        this.isError = isError;
        this.errors = errors;
        this.isEnabled = isEnabled;

        this.isReadOnly = isReadOnly;
        this.onDone = onDone;
        this.onCancel = onCancel;
        this.imeAction = imeAction;

        this.keyboardActions = keyboardActions;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;

        // The flags are derived from a constant rather than from the caller's bits, so the same
        // value is passed on every invocation.
        int bits = RecomposeScopeImplKt.updateChangedFlags(805306369);
        PasswordComposablesKt.PasswordField(label, onValueChange, value, isError, errors, isEnabled, isReadOnly, onDone, onCancel, imeAction, keyboardActions, textStyle, composer, bits);

        Unit u = Unit.INSTANCE;
        return u;
    }
}
