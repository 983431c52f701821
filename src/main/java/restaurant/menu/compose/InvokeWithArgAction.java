/*
 * A zero-argument action that calls the stored Function1 with the RestaurantError captured at
 * construction, so every invoke passes the same argument, and returns Unit.
 */
package restaurant.menu.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithArgAction implements Function0 {
    public final Function1 action;
    public final RestaurantError arg;

    public InvokeWithArgAction(Function1 action, RestaurantError restaurantError) {
        this.action = action;
        this.arg = restaurantError;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.arg);
        return Unit.INSTANCE;
    }
}
