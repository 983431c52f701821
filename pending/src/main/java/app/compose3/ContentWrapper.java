package app.compose3;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import lang.Unit;

import functions.Function2;
import functions.Function0;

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
        // passed on are always i3_2.b(1).
        r_2 composer = (r_2) obj;
        ((Integer) obj2).intValue();
        SearchEmptyStateContent.showEmptyState(i3_2.b(1), composer, this.content, this.modifier);
        return Unit.INSTANCE;
    }
}
