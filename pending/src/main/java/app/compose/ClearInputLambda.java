/*
 * Clears the search input when invoked: it resets the held text state, empties the view model's
 * query, then calls onClearSearch on the callbacks, in that order, and returns Unit.
 */
package app.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import n3.i0_2;

import app.search2.SearchViewModelBase;

public final class ClearInputLambda implements kotlin.jvm.functions.Function0 {
    public final SearchViewModelBase viewModel;
    public final GroceriesMenuCallbacks callbacks;
    public final MutableState text;

    public ClearInputLambda(SearchViewModelBase searchViewModelBase, GroceriesMenuCallbacks groceriesMenuCallbacks, MutableState mutableState) {
        this.viewModel = searchViewModelBase;
        this.callbacks = groceriesMenuCallbacks;
        this.text = mutableState;
    }

    @Override
    public final Object invoke() {
        // The field is reset to an i0_2 built from the empty string before the query, so the shown
        // text and the query are both empty by the time the callbacks run.
        this.text.setValue(new i0_2("", 0L, 6));
        this.viewModel.setQuery("");
        this.callbacks.onClearSearch();
        return Unit.INSTANCE;
    }
}
