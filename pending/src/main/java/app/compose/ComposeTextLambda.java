package app.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;

import je0.h0_2;

import results.SearchResult;

public final class ComposeTextLambda implements ve0.p_2 {
    public final SearchResult result;
    public final String title;
    public final Context context;
    public final ve0.l_2 onClick;

    public ComposeTextLambda(SearchResult searchResult, String str, Context context, ve0.l_2 function1, int changed) {
        this.result = searchResult;
        this.title = str;
        this.context = context;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).intValue();
        SearchResult searchResult = this.result;
        String str = this.title;
        Context context = this.context;
        ve0.l_2 function1 = this.onClick;
        // Flags always come from the constant 1; the constructor's changed argument is not stored.
        int updatedFlags = i3_2.b(1);
        SearchFragmentUiKt.SearchResultItem(searchResult, str, context, function1, composer, updatedFlags);
        return h0_2.a;
    }
}
