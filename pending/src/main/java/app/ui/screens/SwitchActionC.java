/*
 * Function0 whose action is chosen by variant. target is cast per branch to the type that branch
 * needs.
 */
package app.ui.screens;

import app.dish.ui.DismissCallback;
import app.moneycard.limits.LimitationsListener;

public final class SwitchActionC implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object target;

    public SwitchActionC(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // false when both packed halves hold the NaN sentinel
                return Boolean.valueOf((((PackedSizeHolder) target).getPackedSize() & 9223372034707292159L) != 9205357640488583168L);
            case 1:
                {
                    d.v_2 host = (d.v_2) target;
                    i9.a_2 listener = new i9.a_2();
                    // Variant 1 creates a new i9.a_2, registers it with the host's navigation
                    // event dispatcher through b, and returns it to the caller.
                    host.getNavigationEventDispatcher().b(listener);
                    return listener;
                }
            case 2:
                ((DismissCallback) target).dismiss();
                return kotlin.Unit.INSTANCE;
            case 3:
                ((LimitationsListener) target).onCancel();
                return kotlin.Unit.INSTANCE;
            default:
                // Variants 4 and above, and negative variants, do nothing and return Unit.
                return kotlin.Unit.INSTANCE;
        }
    }
}
