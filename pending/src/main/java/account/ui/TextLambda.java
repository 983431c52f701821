package account.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.i3_2;

import je0.h0_2;

import ve0.p_2;

public final class TextLambda implements p_2 {
    public final String text;
    public final x1.j_2 style;

    public TextLambda(String text, x1.j_2 modifier, int i) {
        this.text = text;
        this.style = modifier;
    }

    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // AccountAvatar gets the stored text and style plus a flag from i3_2.b(1), not from p1. p1
        // must still be a Number.
        int changed = i3_2.b(1);
        AccountFragmentUiKt.AccountAvatar(this.text, this.style, composer, changed);
        return h0_2.a;
    }
}
