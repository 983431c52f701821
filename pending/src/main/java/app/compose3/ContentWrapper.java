package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import ui.Modifier2;

public final class ContentWrapper implements Function2 {
    public final Modifier2 modifier;
    public final Function0 content;

    public ContentWrapper(int i, Function0 function0, Modifier2 modifier) {
        this.modifier = modifier;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only cast and dropped; null or a non-Integer throws. Flags
        // passed on are always RecomposeScopeImplKt.updateChangedFlags(1).
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SearchEmptyStateContent.showEmptyState(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.content, this.modifier);
        return Unit.INSTANCE;
    }
}
