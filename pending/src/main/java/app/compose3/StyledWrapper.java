package app.compose3;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import lang.Unit;

import functions.Function2;
import functions.Function0;

import searchresults.RecentSearch;

public final class StyledWrapper implements Function2 {
    public final RecentSearch style;
    public final Function0 onClick;
    public final int changedFlags;

    public StyledWrapper(RecentSearch style, Function0 function0, int n) {
        this.style = style;
        this.onClick = function0;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        r_2 composer = (r_2)object;
        ((Integer)object2).intValue();
        // The low bit of changedFlags is always set before i3_2.b, e.g. 2 becomes 3; the second
        // argument is only cast to Integer.
        int n = i3_2.b(this.changedFlags | 1);
        SearchResultsKt.RecentSearchResult(this.style, this.onClick, composer, n);
        return Unit.INSTANCE;
    }
}
