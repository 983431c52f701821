/*
 * Composable wrapper that, when invoked, renders CheckoutAddressKt.AddressTextField with the
 * modifier, text value, label, keyboard options and change callback captured at construction. The
 * constructor's trailing int is not stored, and the int passed to invoke is ignored.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.text.KeyboardOptions;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.input.TextFieldValue;

public final class InputFieldLambda implements Function2 {
    public final Modifier modifier;
    public final TextFieldValue textValue;
    public final String label;
    /**
     * Holds KeyboardOptions despite its name and fills AddressTextField's fourth argument.
     */
    public final KeyboardOptions textStyle;
    public final Function1 onValueChange;

    public InputFieldLambda(Modifier modifier2, TextFieldValue locationTextValue, String label, KeyboardOptions textFieldStyle, Function1 onValueChange, int i11) {
        this.modifier = modifier2;
        this.textValue = locationTextValue;
        this.label = label;
        this.textStyle = textFieldStyle;
        this.onValueChange = onValueChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i11) {
        // The final argument is always updateChangedFlags(3073), whatever flags the caller passed
        // to invoke.
        CheckoutAddressKt.AddressTextField(this.modifier, this.textValue, this.label, this.textStyle, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
    }
}
