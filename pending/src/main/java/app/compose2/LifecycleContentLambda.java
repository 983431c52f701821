package app.compose2;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;
import androidx.lifecycle.k0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs ObserveLifecycle again with the captured owner, event handler and dispose action.
 */
public final class LifecycleContentLambda implements Function2 {

    public final Function1 onEvent;
    public final Function0 onDispose;
    public final k0_2 lifecycleOwner;

    public LifecycleContentLambda(k0_2 lifecycleOwner, Function1 onEvent, Function0 function0, int i) {
        this.lifecycleOwner = lifecycleOwner;
        this.onEvent = onEvent;
        this.onDispose = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        // The flags are always i3_2.b(1). Both the int constructor argument and changedArg are
        // dropped.
        int changed = i3_2.b(1);
        LifecycleEffectsKt.ObserveLifecycle(lifecycleOwner, onEvent, onDispose, composer, changed);
        return Unit.INSTANCE;
    }
}
