/*
 * Composable wrapper that, when invoked, renders CheckoutAddressKt.CountryCodePicker with the
 * captured modifier, item list, title and content lambda.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import java.util.List;

public final class ScreenContentLambda implements Function2 {
    public final Modifier modifier;
    /**
     * A raw List, so element types are not checked here and go to CountryCodePicker as they are.
     */
    public final List items;
    public final String title;
    public final Function2 content;

    public ScreenContentLambda(Modifier modifier2, List items, String title, Function2 content, int i11) {
        this.modifier = modifier2;
        this.items = items;
        this.title = title;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i11) {
        // Flags are fixed at updateChangedFlags(1). The constructor's trailing int and the int
        // passed to invoke are both ignored.
        CheckoutAddressKt.CountryCodePicker(this.modifier, this.items, this.title, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
