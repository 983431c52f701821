/*
 * Replays a RecentSearchResult call with the stored recent search, click action and changed flags
 * whenever it is invoked with a Composer and an Integer, returning Unit.INSTANCE.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.search.models.RecentSearch;
import app.search.ui.items.SearchResultItemsKt;

public final class StyledWrapper implements Function2 {
    public final RecentSearch style;
    public final Function0 onClick;
    public final int changedFlags;

    public StyledWrapper(RecentSearch style, Function0 onClick, int changedFlags) {
        this.style = style;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument is cast to Composer, so anything else throws ClassCastException
        // before any composing happens.
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The low bit of changedFlags is always set before RecomposeScopeImplKt.updateChangedFlags, e.g. 2 becomes 3; the second
        // argument is only cast to Integer.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The stored changedFlags are never passed directly; only their adjusted value n reaches
        // the call.
        SearchResultItemsKt.RecentSearchResult(this.style, this.onClick, composer, n);
        return Unit.INSTANCE;
    }
}
