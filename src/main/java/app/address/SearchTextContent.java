/*
 * Restart lambda that calls AddPrivateAddressUiKt.ShowMissingHouseNumberInput again with the
 * stored text value and change callback.
 */
package app.address;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchTextContent implements Function2 {
    public final TextFieldValue text;
    public final Function1 onValueChange;

    /**
     * The trailing int is not stored. The flags passed on always come from updateChangedFlags(49),
     * whatever value is given here.
     */
    public SearchTextContent(TextFieldValue text, Function1 onValueChange, int i) {
        this.text = text;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);

        AddPrivateAddressUiKt.ShowMissingHouseNumberInput(
                this.text,
                this.onValueChange,
                composer,
                changedFlags
        );
        return Unit.INSTANCE;
    }
}
