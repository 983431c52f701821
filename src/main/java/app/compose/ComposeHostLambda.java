/*
 * Recomposes one section header by calling SectionHeader with the captured TextHeader. Its flags
 * come from updateChangedFlags(1) rather than from the argument to invoke.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.restaurantlist.ui.TextHeader;

public final class ComposeHostLambda implements kotlin.jvm.functions.Function2 {
    public final TextHeader header;

    public ComposeHostLambda(TextHeader textHeader, int changed) {
        this.header = textHeader;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).intValue();
        TextHeader textHeader = this.header;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SearchFragmentUiKt.SectionHeader(textHeader, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
