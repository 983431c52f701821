/*
 * Recomposes a single search result row. Each call hands the captured result, title, Android
 * context and click callback to SearchResultItem, with flags from updateChangedFlags(1). All four
 * inputs are fixed when the lambda is built, so showing a different result needs a new instance.
 */
package app.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import searchresults.SearchItem;

public final class ComposeTextLambda implements kotlin.jvm.functions.Function2 {
    public final SearchItem result;
    public final String title;
    public final Context context;
    public final kotlin.jvm.functions.Function1 onClick;

    public ComposeTextLambda(SearchItem searchResult, String title, Context context, kotlin.jvm.functions.Function1 onClick, int changed) {
        this.result = searchResult;
        this.title = title;
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).intValue();
        SearchItem searchResult = this.result;
        String str = this.title;
        Context context = this.context;
        kotlin.jvm.functions.Function1 function1 = this.onClick;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SearchFragmentUiKt.SearchResultItem(searchResult, str, context, function1, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
