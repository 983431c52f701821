/*
 * Picks an action from the ordinal of the controller's current NavigationState. Ordinal 1 runs the
 * reset callback directly. Ordinal 2 starts a DismissAction and any other ordinal starts a
 * ReloadAction, both through if0.h_2.c on the captured scope.
 */
package app.lambdas;

public final class StateTransitionAction implements kotlin.jvm.functions.Function0 {
    public final NavigationController controller;
    public final kotlin.jvm.functions.Function0 reset;
    public final kotlinx.coroutines.CoroutineScope scope;

    /**
     * The constructor takes scope before reset, unlike the field order.
     */
    public StateTransitionAction(NavigationController controller, kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function0 reset) {
        this.controller = controller;
        this.reset = reset;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        NavigationController navigationController = controller;
        // The state is read at call time, so the choice follows the controller's latest state. The
        // ordinals depend on the declaration order of NavigationState, and reordering its
        // constants changes which branch runs.
        int ordinal = ((NavigationState) navigationController.state.valueState.getValue()).ordinal();
        if (ordinal == 1) {
            reset.invoke();
        } else if (ordinal != 2) {
            if0.h_2.c(this.scope, null, null, new ReloadAction(navigationController, null), 3);
        } else {
            if0.h_2.c(this.scope, null, null, new DismissAction(navigationController, null), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
