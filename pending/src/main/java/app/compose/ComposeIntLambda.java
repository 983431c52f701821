/*
 * Replays a call to SearchFragmentUiKt.EmptyState with the captured padding values, action and
 * flags, using the Composer that arrives as the first argument, and returns Unit.INSTANCE.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;

public final class ComposeIntLambda implements kotlin.jvm.functions.Function2 {
    public final PaddingValues state;
    public final kotlin.jvm.functions.Function0 onAction;
    public final int flags;

    public ComposeIntLambda(PaddingValues state, kotlin.jvm.functions.Function0 function0, int flags) {
        this.state = state;
        this.onAction = function0;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        // The second argument is unboxed and then discarded, so only the flags stored at
        // construction reach EmptyState.
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).intValue();
        PaddingValues state = this.state;
        kotlin.jvm.functions.Function0 function0 = this.onAction;
        // The low bit is always forced on: stored flags 4 become 5, while 5 stays 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SearchFragmentUiKt.EmptyState(state, function0, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
