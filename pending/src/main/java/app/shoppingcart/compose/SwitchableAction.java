package app.shoppingcart.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import animation.core.d2_2;

/**
 * Pairs a target with a type code. The target's class must match what the type expects, or the
 * cast in invoke throws ClassCastException.
 */
public final class SwitchableAction implements Function0 {
    public final int actionType;
    public final Object target;

    public SwitchableAction(Object obj, int i) {
        this.actionType = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // One class serves two actions; the type picks which one runs on the target
        switch (this.actionType) {
            case 0:
                ((ShoppingCartCallbacks) this.target).onDismiss();
                return Unit.INSTANCE;
            // Every type other than 0 ends up here and returns whatever b() gives, not Unit.INSTANCE.
            default:
                return ((d2_2) this.target).b();
        }
    }
}
