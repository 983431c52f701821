/*
 * Captures a header item, a checked flag, a toggle action and changed flags, and each time it is
 * invoked with a Composer and an Integer it recomposes RecentSearchesHeader from those captured
 * values.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.restaurantlist.ui.TextHeader;
import app.search.ui.items.SearchResultItemsKt;

public final class ToggleWrapper implements Function2 {
    public final TextHeader item;
    public final boolean checked;
    public final Function0 onToggle;
    public final int changedFlags;

    public ToggleWrapper(TextHeader textHeader, boolean bl, Function0 onToggle, int changedFlags) {
        this.item = textHeader;
        this.checked = bl;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
    }

    /**
     * Returns Unit.INSTANCE once the header call returns; the checked flag is passed through
     * unchanged.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The low bit is always set before RecomposeScopeImplKt.updateChangedFlags, e.g. changedFlags 0 becomes 1; the Integer
        // argument is cast and otherwise unused.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SearchResultItemsKt.RecentSearchesHeader(this.item, this.checked, this.onToggle, composer, n);
        return Unit.INSTANCE;
    }
}
