/*
 * Restarts a composable: given a Composer, it calls LifecycleEffectsKt.ObserveLifecycle again with
 * the captured lifecycle owner, event handler and dispose action.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleContentLambda implements Function2 {

    /**
     * onEvent and onDispose are passed through unchanged, and this class never calls either of
     * them itself.
     */
    public final Function1 onEvent;
    public final Function0 onDispose;
    public final LifecycleOwner lifecycleOwner;

    /**
     * The trailing int is accepted but never stored. The parameters also come in a different order
     * from the fields: owner, event handler, then dispose action.
     */
    public LifecycleContentLambda(LifecycleOwner lifecycleOwner, Function1 onEvent, Function0 function0, int i) {
        this.lifecycleOwner = lifecycleOwner;
        this.onEvent = onEvent;
        this.onDispose = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags are always RecomposeScopeImplKt.updateChangedFlags(1). Both the int constructor argument and changedArg are
        // dropped.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LifecycleEffectsKt.ObserveLifecycle(lifecycleOwner, onEvent, onDispose, composer, changed);
        return Unit.INSTANCE;
    }
}
