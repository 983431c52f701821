package app.address;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import je0.h0_2;

import n3.i0_2;

import ve0.l_2;
import ve0.p_2;

/**
 * Renders ShowMissingHouseNumberInput with the stored text and change handler. The int constructor
 * argument is not kept, and obj2 is only checked for null.
 */
public final class SearchTextContent implements p_2 {
    public final i0_2 text;
    public final l_2 onValueChange;

    public SearchTextContent(i0_2 text, l_2 onValueChange, int i) {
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
        return h0_2.a;
    }
}
