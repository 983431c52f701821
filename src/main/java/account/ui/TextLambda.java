package account.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier style;

    public TextLambda(String text, androidx.compose.ui.Modifier modifier, int i) {
        this.text = text;
        this.style = modifier;
    }

    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // AccountAvatar gets the stored text and style plus a flag from RecomposeScopeImplKt.updateChangedFlags(1), not from p1. p1
        // must still be a Number.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AccountFragmentUiKt.AccountAvatar(this.text, this.style, composer, changed);
        return Unit.INSTANCE;
    }
}
