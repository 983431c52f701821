/*
 * Holds a text input's value, focusManager, maxLength, cornerRadius, trailingIcon, callbacks and
 * focusRequester as a two-argument function that draws the field later. The constructor captures
 * them, and each invoke passes them with the caller's composer to HeaderBarsKt.drawInputField.
 */
package app.ui.form2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the captured input state and callbacks to HeaderBarsKt.drawInputField, using the
 * composer passed to invoke.
 */
public final class ListItemWrapper implements Function2 {
    /**
     * All fields are final and set once by the constructor, so every invoke draws with the same
     * values, and showing different ones takes a new instance.
     */
    public final TextFieldValue value;
    public final c2.r_2 focusManager;
    public final int maxLength;
    public final float cornerRadius;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl trailingIcon;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final Function0 onClear;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;

    public ListItemWrapper(TextFieldValue value, c2.r_2 focusManager, int maxLength, float cornerRadius, androidx.compose.runtime.internal.ComposableLambdaImpl trailingIcon, Function1 onValueChange, Function1 onFocusChange, Function0 onClear, androidx.compose.ui.focus.FocusRequester focusRequester, int changed) {
        this.value = value;
        this.focusManager = focusManager;
        this.maxLength = maxLength;
        this.cornerRadius = cornerRadius;
        this.trailingIcon = trailingIcon;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.onClear = onClear;
        this.focusRequester = focusRequester;
    }

    /**
     * Unlike the wrappers that call shouldExecute, this invoke never skips: it draws on every call
     * and ignores its integer argument.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).intValue();
        // The fixed value 100663297 is passed through RecomposeScopeImplKt.b regardless of the constructor's
        // changed. maxLength and cornerRadius must stay between focusManager and trailingIcon.
        HeaderBarsKt.drawInputField(this.value, this.focusManager, this.maxLength, this.cornerRadius, this.trailingIcon, this.onValueChange, this.onFocusChange, this.onClear, this.focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(100663297));
        // The drawing is a side effect, so the result is just Unit.INSTANCE to satisfy Function2.
        return Unit.INSTANCE;
    }
}
