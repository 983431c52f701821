/*
 * Zero-argument callback whose action depends on kind. Kind 0 dismisses a DismissListener, kind 1
 * returns the current snapped index of a WheelPickerState as an Integer, and any other value calls
 * onBack on ShoppingCartCallbacks.
 */
package app.ui.mobilepayment;

import app.events4.DismissListener;
import app.shoppingcart.compose.ShoppingCartCallbacks;
import app.ui.widgets.WheelPickerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public DispatchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((DismissListener) target).dismiss();
                return Unit.INSTANCE;
            }

            case 1: {
                return Integer.valueOf(((WheelPickerState) target).snappedIndexState.getIntValue());
            }

            default: {
                ((ShoppingCartCallbacks) target).onBack();
                return Unit.INSTANCE;
            }
        }
    }
}
