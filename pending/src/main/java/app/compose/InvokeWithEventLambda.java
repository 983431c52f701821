package app.compose;

import je0.h0_2;

import results.SearchResult;

public final class InvokeWithEventLambda implements ve0.a_2 {
    public final ve0.l_2 onSelect;
    public final SearchResult result;

    public InvokeWithEventLambda(ve0.l_2 function1, SearchResult searchResult) {
        this.onSelect = function1;
        this.result = searchResult;
    }

    @Override
    public final Object invoke() {
        // The result of onSelect is dropped; this always returns h0_2.a.
        this.onSelect.invoke(this.result);
        return h0_2.a;
    }
}
