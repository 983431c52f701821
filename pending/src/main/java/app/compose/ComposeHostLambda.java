package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;

import je0.h0_2;

import app.restaurantlist.ui.TextHeader;

public final class ComposeHostLambda implements ve0.p_2 {
    public final TextHeader header;

    public ComposeHostLambda(TextHeader textHeader, int changed) {
        this.header = textHeader;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).intValue();
        TextHeader textHeader = this.header;
        // Flags come only from the constant 1; changedFlags and the constructor's changed argument
        // play no part.
        int updatedFlags = i3_2.b(1);
        SearchFragmentUiKt.SectionHeader(textHeader, composer, updatedFlags);
        return h0_2.a;
    }
}
