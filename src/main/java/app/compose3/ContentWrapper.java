package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

public final class ContentWrapper implements Function2 {
    public final Modifier modifier;
    public final Function0 content;

    public ContentWrapper(int i, Function0 content, Modifier modifier) {
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only cast and dropped; null or a non-Integer throws. Flags
        // passed on are always RecomposeScopeImplKt.updateChangedFlags(1).
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SearchEmptyStateContent.showEmptyState(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
