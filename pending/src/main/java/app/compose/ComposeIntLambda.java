package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;

import app.ui.shared.x2_2;

import je0.h0_2;

public final class ComposeIntLambda implements ve0.p_2 {
    public final x2_2 state;
    public final ve0.a_2 onAction;
    public final int flags;

    public ComposeIntLambda(x2_2 state, ve0.a_2 function0, int flags) {
        this.state = state;
        this.onAction = function0;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).intValue();
        x2_2 state = this.state;
        ve0.a_2 function0 = this.onAction;
        // The low bit is always forced on: stored flags 4 become 5, while 5 stays 5.
        int updatedFlags = i3_2.b(this.flags | 1);
        SearchFragmentUiKt.EmptyState(state, function0, composer, updatedFlags);
        return h0_2.a;
    }
}
