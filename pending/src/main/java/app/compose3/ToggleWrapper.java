package app.compose3;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import lang.Unit;

import functions.Function2;
import functions.Function0;

import app.restaurantlist.ui.TextHeader;

public final class ToggleWrapper implements Function2 {
    public final TextHeader item;
    public final boolean checked;
    public final Function0 onToggle;
    public final int changedFlags;

    public ToggleWrapper(TextHeader textHeader, boolean bl, Function0 function0, int n) {
        this.item = textHeader;
        this.checked = bl;
        this.onToggle = function0;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        r_2 composer = (r_2)object;
        ((Integer)object2).intValue();
        // The low bit is always set before i3_2.b, e.g. changedFlags 0 becomes 1; the Integer
        // argument is cast and otherwise unused.
        int n = i3_2.b(this.changedFlags | 1);
        SearchResultsKt.RecentSearchesHeader(this.item, this.checked, this.onToggle, composer, n);
        return Unit.INSTANCE;
    }
}
