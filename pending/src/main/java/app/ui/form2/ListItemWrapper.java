package app.ui.form2;

import androidx.compose.runtime.i3_2;

import je0.Unit;

import n3.i0_2;

import ve0.Function0;
import ve0.Function1;
import ve0.Function2;

/**
 * Forwards the captured input state and callbacks to HeaderBarsKt.drawInputField, using the
 * composer passed to invoke.
 */
public final class ListItemWrapper implements Function2 {
    public final i0_2 value;
    public final c2.r_2 focusManager;
    public final int maxLength;
    public final float cornerRadius;
    public final q1.j_2 trailingIcon;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final Function0 onClear;
    public final c2.d0_2 focusRequester;

    public ListItemWrapper(i0_2 value, c2.r_2 focusManager, int maxLength, float cornerRadius, q1.j_2 trailingIcon, Function1 onValueChange, Function1 onFocusChange, Function0 onClear, c2.d0_2 focusRequester, int changed) {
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

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) o;
        ((Integer) o1).intValue();
        // The fixed value 100663297 is passed through i3_2.b regardless of the constructor's
        // changed. maxLength and cornerRadius must stay between focusManager and trailingIcon.
        HeaderBarsKt.drawInputField(this.value, this.focusManager, this.maxLength, this.cornerRadius, this.trailingIcon, this.onValueChange, this.onFocusChange, this.onClear, this.focusRequester, composer, i3_2.b(100663297));
        return Unit.a;
    }
}
