/*
 * Recomposes the search top bar: each call hands the text value and the query and clear callbacks
 * captured at construction to SearchFragmentTopBar. The flags the bar receives come from
 * updateChangedFlags(1), not from the value passed to invoke.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

public final class ComposeActionLambda implements kotlin.jvm.functions.Function2 {
    public final TextFieldValue value;
    public final kotlin.jvm.functions.Function1 onQuery;
    public final kotlin.jvm.functions.Function0 onClear;

    public ComposeActionLambda(TextFieldValue textValue, kotlin.jvm.functions.Function1 onQuery, kotlin.jvm.functions.Function0 onClear, int changed) {
        this.value = textValue;
        this.onQuery = onQuery;
        this.onClear = onClear;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).intValue();
        TextFieldValue textValue = this.value;
        kotlin.jvm.functions.Function1 function1 = this.onQuery;
        kotlin.jvm.functions.Function0 function0 = this.onClear;
        // The flags are computed anew on every call from the constant 1, so they are the same each
        // time this scope recomposes.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SearchFragmentUiKt.SearchFragmentTopBar(textValue, function1, function0, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
