/*
 * Performs one of two actions chosen by kind: 0 invokes the target as a Function0, and any other
 * value calls dismiss on the target as a RestaurantNavigator.
 */
package app.compose3;

import kotlin.Unit;

import app.groceries.ui.RestaurantNavigator;

import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((Function0)this.target).invoke();
                break;
            }
            // For example, kinds 1 and 7 both take this branch.
            default: {
                ((RestaurantNavigator)this.target).dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
