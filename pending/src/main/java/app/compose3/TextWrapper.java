package app.compose3;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import lang.Unit;

import functions.Function2;
import functions.Function0;

import searchresults.CuisineResult;

public final class TextWrapper implements Function2 {
    public final CuisineResult text;
    public final String label;
    public final Function0 onClick;
    public final int changedFlags;


    public TextWrapper(CuisineResult text, String string, Function0 function0, int n) {
        this.text = text;
        this.label = string;
        this.onClick = function0;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        r_2 composer = (r_2)object;
        ((Integer)object2).intValue();
        // changedFlags is passed through i3_2.b with its low bit forced on, e.g. 6 becomes 7; a
        // non-Integer second argument throws.
        int n = i3_2.b(this.changedFlags | 1);
        SearchResultsKt.CuisineSearchResult(this.text, this.label, this.onClick, composer, n);
        return Unit.INSTANCE;
    }
}
