/*
 * Stores a cuisine item, its label, a click action and changed flags, and on each invocation with
 * a Composer and an Integer recomposes CuisineSearchResult from exactly those stored values.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.search.models.CuisineItem;
import app.search.ui.items.SearchResultItemsKt;

public final class TextWrapper implements Function2 {
    public final CuisineItem text;
    public final String label;
    public final Function0 onClick;
    public final int changedFlags;


    public TextWrapper(CuisineItem text, String string, Function0 onClick, int changedFlags) {
        this.text = text;
        this.label = string;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Invocation does no work of its own beyond casting the two arguments and deriving flags; the
     * result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // changedFlags is passed through RecomposeScopeImplKt.updateChangedFlags with its low bit forced on, e.g. 6 becomes 7; a
        // non-Integer second argument throws.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // No field is changed here, so repeated calls compose with identical inputs.
        SearchResultItemsKt.CuisineSearchResult(this.text, this.label, this.onClick, composer, n);
        return Unit.INSTANCE;
    }
}
