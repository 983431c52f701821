/*
 * On each invoke, builds a PartialDishesContinuation from the captured order state, onAction,
 * ClosedRestaurantSheet, RestaurantInfoViewModel and onDone, and hands it to h_2.c with the
 * captured scope. The instance itself only carries these references between construction and
 * invoke.
 */
package restaurant.menu.compose;

import if0.h0_2;
import if0.h_2;

import app.groceries.menu.RestaurantInfoViewModel;
import app.groceries.ui.ClosedRestaurantSheet;
import app.groceries.ui.OrderScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchDetailAction implements Function0 {
    public final h0_2 scope;
    public final OrderScreenState state;
    public final Function1 onAction;
    public final ClosedRestaurantSheet repository;
    public final RestaurantInfoViewModel mode;
    public final Function1 onDone;

    public LaunchDetailAction(h0_2 coroutineScope, OrderScreenState orderScreenState,
                              Function1 onAction, ClosedRestaurantSheet closedRestaurantSheet,
                              RestaurantInfoViewModel restaurantInfoViewModel,
                              Function1 onDone) {
        this.scope = coroutineScope;
        this.state = orderScreenState;
        this.onAction = onAction;
        this.repository = closedRestaurantSheet;
        this.mode = restaurantInfoViewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Arguments go in constructor order with a trailing null, and a new continuation is
        // created on every invoke, so separate calls never share one.
        PartialDishesContinuation continuation = new PartialDishesContinuation(state, onAction, repository, mode,
                onDone, null);
        h_2.c(scope, null, null, continuation, 3);
        return kotlin.Unit.INSTANCE;
    }
}
