package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import je0.h0_2;

import n3.i0_2;

import app.search2.SearchViewModelBase;

public final class ComposeContentLambda implements ve0.p_2 {
    public final SearchViewModelBase viewModel;
    public final GroceriesMenuCallbacks callbacks;
    public final MutableState textState;

    public ComposeContentLambda(SearchViewModelBase searchViewModelBase, GroceriesMenuCallbacks groceriesMenuCallbacks, MutableState mutableState) {
        this.viewModel = searchViewModelBase;
        this.callbacks = groceriesMenuCallbacks;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        int flags = (Integer) changedFlags;
        // Worked example: flags 2 passes 0 and false, flags 3 passes 1 and true. Only the true
        // branch builds and emits the top bar.
        if (composer.t(flags & 1, (flags & 3) != 2)) {
            MutableState textState = this.textState;
            i0_2 textValue = (i0_2) textState.getValue();
            SearchViewModelBase searchViewModelBase = this.viewModel;
            boolean viewModelChanged = composer.D(searchViewModelBase);
            Object onQueryChange = composer.B();
            Object empty = Composer.Companion.a;
            // The query callback is rebuilt only when the view model changed or the stored value
            // is the empty marker; otherwise the stored one is reused.
            if (viewModelChanged || onQueryChange == empty) {
                onQueryChange = new QueryInputLambda(0, searchViewModelBase, textState);
                composer.u(onQueryChange);
            }
            ve0.l_2 function1 = (ve0.l_2) onQueryChange;
            boolean viewModelChangedAgain = composer.D(searchViewModelBase);
            GroceriesMenuCallbacks groceriesMenuCallbacks = this.callbacks;
            // Non-short-circuit | so the check on the callbacks always runs. onClear is rebuilt
            // when either the view model or the callbacks change.
            boolean anyChanged = viewModelChangedAgain | composer.D(groceriesMenuCallbacks);
            Object onClear = composer.B();
            if (anyChanged || onClear == empty) {
                // Both callbacks capture the same textState, so clearing changes the text the top
                // bar shows.
                onClear = new ClearInputLambda(searchViewModelBase, groceriesMenuCallbacks, textState);
                composer.u(onClear);
            }
            SearchFragmentUiKt.SearchFragmentTopBar(textValue, function1, (ve0.a_2) onClear, composer, 0);
        } else {
            composer.H();
        }
        return h0_2.a;
    }
}
