package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;

import je0.h0_2;

import n3.i0_2;

public final class ComposeActionLambda implements ve0.p_2 {
    public final i0_2 value;
    public final ve0.l_2 onQuery;
    public final ve0.a_2 onClear;

    public ComposeActionLambda(i0_2 textValue, ve0.l_2 function1, ve0.a_2 function0, int changed) {
        this.value = textValue;
        this.onQuery = function1;
        this.onClear = function0;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).intValue();
        i0_2 textValue = this.value;
        ve0.l_2 function1 = this.onQuery;
        ve0.a_2 function0 = this.onClear;
        // Uses the constant 1 for flags, whatever changedFlags or the constructor's changed
        // argument was; the stored values pass through as they are.
        int updatedFlags = i3_2.b(1);
        SearchFragmentUiKt.SearchFragmentTopBar(textValue, function1, function0, composer, updatedFlags);
        return h0_2.a;
    }
}
