/*
 * Shares one no-argument callback shape between two unrelated targets selected by kind. kind 0
 * reads the first visible item index of a LazyListState. Any other kind sends
 * SuccessIntent.Continue to a SuccessViewModelBase.
 */
package app.restaurants.list;

import activationsuccess.SuccessIntent;

import features.activation.success.SuccessViewModelBase;

public final class StateOrEventAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public StateOrEventAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind 0 returns the result of the target's h(). Any other kind sends
        // SuccessIntent.Continue and returns kotlin.Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                // The int index is boxed to an Integer because invoke returns Object; target must
                // be a LazyListState for kind 0.
                return ((androidx.compose.foundation.lazy.LazyListState) this.target).getFirstVisibleItemIndex();
            default:
                ((SuccessViewModelBase) this.target).handleIntent(SuccessIntent.Continue.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
