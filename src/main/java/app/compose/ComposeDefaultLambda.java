/*
 * Recomposes the whole search screen: each call passes the captured view model and callbacks to
 * SearchFragmentUi. The flags passed along come from updateChangedFlags(1) rather than from
 * invoke's argument. Because both inputs are fixed when the lambda is built, every recomposition
 * of this scope draws the screen with the same two objects.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.search2.SearchViewModelBase;

public final class ComposeDefaultLambda implements kotlin.jvm.functions.Function2 {
    public final SearchViewModelBase viewModel;
    public final GroceriesMenuCallbacks callbacks;

    public ComposeDefaultLambda(SearchViewModelBase searchViewModelBase, GroceriesMenuCallbacks groceriesMenuCallbacks, int changed) {
        this.viewModel = searchViewModelBase;
        this.callbacks = groceriesMenuCallbacks;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).intValue();
        SearchViewModelBase searchViewModelBase = this.viewModel;
        GroceriesMenuCallbacks groceriesMenuCallbacks = this.callbacks;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SearchFragmentUiKt.SearchFragmentUi(searchViewModelBase, groceriesMenuCallbacks, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
