/*
 * Calls reset() on the stored RestaurantNavigator and then launches an
 * OnPrimaryActionContinuation, built from the stored callback, in the stored scope. invoke returns
 * once the coroutine is launched.
 */
package restaurant.menu.compose;

import app.groceries.ui.RestaurantNavigator;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ResetStateAction implements Function0 {
    public final RestaurantNavigator repository;
    public final CoroutineScope scope;
    public final Function1 onDone;

    public ResetStateAction(RestaurantNavigator restaurantNavigator, CoroutineScope coroutineScope, Function1 function1) {
        this.repository = restaurantNavigator;
        this.scope = coroutineScope;
        this.onDone = function1;
    }

    @Override
    public final Object invoke() {
        // reset() runs on the calling thread and returns before the coroutine is created, so the
        // launched block always starts after the reset. If reset() throws, nothing is launched.
        this.repository.reset();
        CoroutineScope coroutineScope = this.scope;
        Function1 function1 = this.onDone;
        RestaurantMenuBottomSheetContentKt.OnPrimaryActionContinuation block =
            new RestaurantMenuBottomSheetContentKt.OnPrimaryActionContinuation(function1, null);
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
