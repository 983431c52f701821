/*
 * A zero-argument action that launches an OnTertiaryActionContinuation, built from the stored
 * onDone function, in the stored scope. invoke returns Unit right after launching and does not
 * wait for the coroutine.
 */
package restaurant.menu.compose;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchTertiaryLoadAction implements Function0 {
    public final CoroutineScope scope;
    public final Function1 onDone;

    public LaunchTertiaryLoadAction(CoroutineScope coroutineScope, Function1 function1) {
        this.scope = coroutineScope;
        this.onDone = function1;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        Function1 function1 = this.onDone;
        RestaurantMenuBottomSheetContentKt.OnTertiaryActionContinuation block =
            new RestaurantMenuBottomSheetContentKt.OnTertiaryActionContinuation(function1, null);
        // A new continuation and job are created on every invoke. EmptyCoroutineContext keeps the
        // scope's context as it is, and CoroutineStart.DEFAULT schedules the block at once.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
