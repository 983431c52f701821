/*
 * A zero-argument action that launches a coroutine in the stored scope on each invoke. The
 * coroutine runs a ShowOrderTypePickerContinuation built from the stored loader, and invoke
 * returns Unit without waiting for it.
 */
package restaurant.menu.compose;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchDataLoadAction implements Function0 {
    public final CoroutineScope scope;
    public final Function1 loader;

    public LaunchDataLoadAction(CoroutineScope coroutineScope, Function1 function1) {
        this.scope = coroutineScope;
        this.loader = function1;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        Function1 function1 = this.loader;
        RestaurantMenuBottomSheetContentKt.ShowOrderTypePickerContinuation block = new RestaurantMenuBottomSheetContentKt.ShowOrderTypePickerContinuation(function1, null);
        // Each invoke starts a separate job. EmptyCoroutineContext adds nothing to the scope's own
        // context, and CoroutineStart.DEFAULT schedules the block at once.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
