/*
 * Redraws a labelled input field by calling LabeledFieldKt.drawLabeledField with the captured
 * colours, text value, change handler, label, error and enabled states and error text. The
 * composer can therefore draw the field again with those same values.
 */
package app.ui.form2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lambdas.i8_2;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputField implements Function2 {
    public final i8_2 colors;
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final String label;
    public final boolean isError;
    public final boolean enabled;
    public final String errorText;
    public final int changed;

    public InputField(i8_2 colors, TextFieldValue value, Function1 onValueChange, String label, boolean isError, boolean enabled, String errorText, int changed) {
        this.colors = colors;
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.isError = isError;
        this.enabled = enabled;
        this.errorText = errorText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Only changed is adjusted: its low bit is set before updateChangedFlags, so 4 becomes 5.
        // The flags in the second argument are not forwarded.
        LabeledFieldKt.drawLabeledField(this.colors, this.value, this.onValueChange, this.label, this.isError, this.enabled, this.errorText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
