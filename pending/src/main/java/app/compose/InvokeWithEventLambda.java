/*
 * Binds one SearchResult to a selection callback so it can be handed around as a no-argument
 * action, and running it passes that stored result to onSelect.
 */
package app.compose;

import kotlin.Unit;

import results.SearchResult;

public final class InvokeWithEventLambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onSelect;
    public final SearchResult result;

    public InvokeWithEventLambda(kotlin.jvm.functions.Function1 function1, SearchResult searchResult) {
        this.onSelect = function1;
        this.result = searchResult;
    }

    @Override
    public final Object invoke() {
        // The result of onSelect is dropped; this always returns Unit.INSTANCE.
        this.onSelect.invoke(this.result);
        return Unit.INSTANCE;
    }
}
