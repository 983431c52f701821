/*
 * Draws the search top bar from the current text state. Each run either skips, when Compose allows
 * it, or reads the TextFieldValue and builds two callbacks, a QueryInputLambda for query changes
 * and a ClearInputLambda for clearing. Each callback is cached in the composer's remembered slots
 * and is rebuilt only when a captured instance changed. Both callbacks share the same MutableState
 * the bar reads, so typing and clearing update what it shows.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import app.search2.SearchViewModelBase;

public final class ComposeContentLambda implements kotlin.jvm.functions.Function2 {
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
        // A value of 2 in the low two bits of the flags lets the composer skip the body. Any other
        // value forces it to run; for example, flags 6 gives 6 & 3 = 2, which may skip.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            MutableState textState = this.textState;
            TextFieldValue textValue = (TextFieldValue) textState.getValue();
            SearchViewModelBase searchViewModelBase = this.viewModel;
            boolean viewModelChanged = composer.changedInstance(searchViewModelBase);
            Object onQueryChange = composer.rememberedValue();
            Object empty = Composer.Companion.a;
            // A new query lambda is stored when the view model instance changed, or when the
            // remembered slot holds the same object as Composer.Companion.a. Otherwise the cached
            // one is reused, so the top bar gets a stable callback across recompositions.
            if (viewModelChanged || onQueryChange == empty) {
                onQueryChange = new QueryInputLambda(0, searchViewModelBase, textState);
                composer.updateRememberedValue(onQueryChange);
            }
            kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) onQueryChange;
            boolean viewModelChangedAgain = composer.changedInstance(searchViewModelBase);
            GroceriesMenuCallbacks groceriesMenuCallbacks = this.callbacks;
            // The clear lambda captures both the view model and the callbacks, so a change in
            // either rebuilds it. The non-short-circuit | makes both changedInstance calls run.
            boolean anyChanged = viewModelChangedAgain | composer.changedInstance(groceriesMenuCallbacks);
            Object onClear = composer.rememberedValue();
            if (anyChanged || onClear == empty) {
                onClear = new ClearInputLambda(searchViewModelBase, groceriesMenuCallbacks, textState);
                composer.updateRememberedValue(onClear);
            }
            SearchFragmentUiKt.SearchFragmentTopBar(textValue, function1, (kotlin.jvm.functions.Function0) onClear, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
